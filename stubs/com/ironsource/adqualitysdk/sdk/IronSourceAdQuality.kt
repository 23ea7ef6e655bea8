// Stand-in for the IronSource ad quality SDK: no ad network is reachable here, so it only keeps the
// context and app key it is initialised with.
package com.ironsource.adqualitysdk.sdk

import android.content.Context

class IronSourceAdQuality private constructor() {
    var context: Context? = null
        private set
    var appKey: String? = null
        private set

    fun initialize(context: Context, appKey: String) {
        this.context = context
        this.appKey = appKey
    }

    companion object {
        private val instance = IronSourceAdQuality()

        @JvmStatic
        fun getInstance() = instance
    }
}
