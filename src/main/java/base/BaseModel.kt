package base

/**
 * Base of the app's value models; each model defines its own equality, hash and text.
 */
open class BaseModel
