// Stand-in for the LevelPlay mediation SDK: it keeps the init request, and as no ad network is
// reachable here, it answers every init that it failed.
package com.unity3d.mediation

import android.content.Context

object LevelPlay {
    var request: LevelPlayInitRequest? = null
        private set

    fun init(context: Context, request: LevelPlayInitRequest, listener: LevelPlayInitListener) {
        this.request = request
        listener.onInitFailed(LevelPlayInitError("No ad network is reachable"))
    }
}

class LevelPlayInitRequest private constructor(val appKey: String) {
    class Builder(private val appKey: String) {
        fun build() = LevelPlayInitRequest(appKey)
    }
}

interface LevelPlayInitListener {
    fun onInitSuccess(configuration: LevelPlayConfiguration)

    fun onInitFailed(error: LevelPlayInitError)
}

class LevelPlayConfiguration

class LevelPlayInitError(val errorMessage: String)

class LevelPlayAdInfo

class LevelPlayAdError
