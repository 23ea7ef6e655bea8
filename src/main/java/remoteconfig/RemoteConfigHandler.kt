package remoteconfig

/**
 * Marks a screen that loads Remote Config values at start.
 */
interface RemoteConfigHandler
