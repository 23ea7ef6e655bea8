/*
 * Holds default hooks for each banner-ad event: load, display, display failure, click, expand and
 * collapse. Each hook receives the listener and the ad info, and the display-failure hook also
 * receives the error. Each body is left empty.
 */
package app.ads

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

/**
 * Implementaciones por defecto de los callbacks de [LevelPlayBannerAdViewListener].
 * No hacen nada: el listener no se invoca.
 */
object BannerAdCallbacks {

    fun notifyAdLoaded(
        listener: LevelPlayBannerAdViewListener,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    fun notifyAdDisplayed(
        listener: LevelPlayBannerAdViewListener,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    /**
     * This is the only hook that also takes a LevelPlayAdError.
     */
    fun notifyAdDisplayFailed(
        listener: LevelPlayBannerAdViewListener,
        adInfo: LevelPlayAdInfo,
        error: LevelPlayAdError,
    ) {
    }

    fun notifyAdClicked(
        listener: LevelPlayBannerAdViewListener,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    /**
     * The expanded and collapsed hooks come as a pair, one for each direction.
     */
    fun notifyAdExpanded(
        listener: LevelPlayBannerAdViewListener,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    fun notifyAdCollapsed(
        listener: LevelPlayBannerAdViewListener,
        adInfo: LevelPlayAdInfo,
    ) {
    }
}
