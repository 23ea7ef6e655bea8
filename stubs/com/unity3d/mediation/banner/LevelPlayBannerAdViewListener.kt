// Stand-in for the LevelPlay banner listener: each callback defaults to app.ads.BannerAdCallbacks.
package com.unity3d.mediation.banner

import app.ads.BannerAdCallbacks
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

interface LevelPlayBannerAdViewListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo) = BannerAdCallbacks.notifyAdLoaded(this, adInfo)

    fun onAdDisplayed(adInfo: LevelPlayAdInfo) = BannerAdCallbacks.notifyAdDisplayed(this, adInfo)

    fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError) =
        BannerAdCallbacks.notifyAdDisplayFailed(this, adInfo, error)

    fun onAdClicked(adInfo: LevelPlayAdInfo) = BannerAdCallbacks.notifyAdClicked(this, adInfo)

    fun onAdExpanded(adInfo: LevelPlayAdInfo) = BannerAdCallbacks.notifyAdExpanded(this, adInfo)

    fun onAdCollapsed(adInfo: LevelPlayAdInfo) = BannerAdCallbacks.notifyAdCollapsed(this, adInfo)
}
