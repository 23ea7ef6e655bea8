package com.melvilix.numerals.ui.activity

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.mediationsdk.IronSource
import com.melvilix.numerals.viewmodel.NumberConverterViewModel
import com.melvilix.roman.numerals.school.converter.R
import com.unity3d.mediation.LevelPlay
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The start job: MainActivity built to resumed shows the screen; the run saves it as target/screen.png. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTheTabBarAndTheNumberTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val image = activity.scene!!.render()
        File("target").mkdirs()
        File("target/screen.png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)

        // The Number tab took its view model from the activity's store.
        val name = NumberConverterViewModel::class.qualifiedName!!
        assertTrue(activity.viewModelStore.keys().any { it.endsWith(name) })
        // The navigation bar at the bottom stands apart from the content above it.
        val bitmap = Bitmap.makeFromImage(image)
        assertNotEquals(bitmap.getColor(10, 1500), bitmap.getColor(10, image.height - 10))
    }

    @Test
    fun startSetsUpRemoteConfigAndAdsAndReportsPauseAndResume() {
        val config = FirebaseRemoteConfig.getInstance()
        val activations = config.activations
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        assertEquals(R.xml.remote_config_defaults, config.defaultsResId)
        assertEquals(1800L, config.fetchIntervals.last())
        // The fetch succeeded, so its listener activated the values before reaching its callback.
        assertEquals(activations + 1, config.activations)
        assertEquals(false, IronSource.consent)
        assertEquals(mapOf("is_test_suite" to "enable", "do_not_sell" to "true"), IronSource.metaData)
        assertEquals("YOUR_IRONSOURCE_APP_KEY", IronSourceAdQuality.getInstance().appKey)
        assertSame(activity, IronSourceAdQuality.getInstance().context)
        assertEquals("YOUR_IRONSOURCE_APP_KEY", LevelPlay.request!!.appKey)

        controller.pause()
        assertSame(activity, IronSource.pausedActivity)
        controller.resume()
        assertSame(activity, IronSource.resumedActivity)
    }
}
