package com.melvilix.numerals.ui.activity

import com.melvilix.numerals.viewmodel.NumberConverterViewModel
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertNotEquals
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
}
