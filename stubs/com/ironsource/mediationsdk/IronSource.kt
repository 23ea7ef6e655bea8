// Stand-in for the IronSource mediation SDK: no ad network is reachable here, so it keeps the
// metadata, consent and the activity last paused and resumed, to be read back.
package com.ironsource.mediationsdk

import android.app.Activity

object IronSource {
    val metaData = mutableMapOf<String, String>()
    var consent: Boolean? = null
        private set
    var pausedActivity: Activity? = null
        private set
    var resumedActivity: Activity? = null
        private set

    fun setMetaData(key: String, value: String) {
        metaData[key] = value
    }

    fun setConsent(consent: Boolean) {
        this.consent = consent
    }

    fun onPause(activity: Activity) {
        pausedActivity = activity
    }

    fun onResume(activity: Activity) {
        resumedActivity = activity
    }
}
