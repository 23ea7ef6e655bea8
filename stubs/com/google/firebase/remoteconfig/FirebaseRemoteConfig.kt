// Stand-in for Firebase Remote Config. There is no config server here: a fetch completes at once,
// successfully, with no new values, and activating them changes nothing.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {
    var defaultsResId: Int? = null
        private set
    val fetchIntervals = mutableListOf<Long>()
    var activations = 0
        private set

    fun setDefaultsAsync(resourceId: Int): Task<Unit> {
        defaultsResId = resourceId
        return Task(true, Unit)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Unit> {
        fetchIntervals += minimumFetchIntervalInSeconds
        return Task(true, Unit)
    }

    fun activate(): Task<Boolean> {
        activations++
        return Task(true, false)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
