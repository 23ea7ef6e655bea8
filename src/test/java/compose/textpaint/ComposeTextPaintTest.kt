/*
 * Robolectric tests of how ComposeTextPaint turns Compose drawing inputs into Paint state: a draw
 * style sets fill or stroke fields, a brush sets a colour or a cached shader, and a shadow or text
 * decoration is written only when it differs from the last one applied. Each test calls the
 * setters in sequence and reads the resulting Paint properties back, so each check depends on the
 * setter calls made before it.
 */
package compose.textpaint

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import android.graphics.LinearGradient
import drawscope.Fill
import drawscope.Stroke
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import style.TextDecoration

@RunWith(RobolectricTestRunner::class)
class ComposeTextPaintTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts from a fresh
     * paint.
     */
    private val paint = ComposeTextPaint(0)

    @Test
    fun drawStyleSetsFillOrStrokeAndNullKeepsTheLast() {
        paint.setDrawStyle(Stroke(4f, 2f, Paint.Join.ROUND, Paint.Cap.SQUARE))
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(4f, paint.strokeWidth)
        assertEquals(Paint.Join.ROUND, paint.strokeJoin)
        assertEquals(Paint.Cap.SQUARE, paint.strokeCap)
        // A null draw style is ignored, so the stroke set just above stays in force.
        paint.setDrawStyle(null)
        assertEquals(Paint.Style.STROKE, paint.style)
        paint.setDrawStyle(Fill)
        assertEquals(Paint.Style.FILL, paint.style)
    }

    @Test
    fun brushesSetColourOrOneShaderPerBrushAndSize() {
        val red = Color.Red.value.toLong()
        paint.setBrush(SolidColor(red), 0L, 0.5f)
        // The alpha argument of 0.5 ends up in the colour's own alpha, giving half-transparent
        // red.
        assertEquals(Color.Red.copy(alpha = 0.5f).toArgb(), paint.color)

        var built = 0
        val brush = object : ShaderBrush() {
            override fun createShader(size: Long): Shader {
                built++
                return LinearGradient(0f, 0f, 1f, 1f, 0, -1, Shader.TileMode.CLAMP)
            }
        }
        // Packs a 10 by 20 size the way Compose packs two floats: the width's raw bits go in the
        // high 32 bits and the height's in the low 32 bits.
        val size = (10f.toRawBits().toLong() shl 32) or 20f.toRawBits().toLong()
        // With this size value no shader is built, which is why the count is still 0.
        paint.setBrush(brush, 9205357640488583168L, 1f)
        assertEquals(0, built)
        paint.setBrush(brush, size, 1f)
        // Calling twice with the same brush and size builds only one shader, so the shader is
        // cached by brush and size.
        paint.setBrush(brush, size, 1f)
        assertEquals(1, built)
        val shader = paint.shader
        assertNotNull(shader)
        // Colour value 16 leaves colour and shader alone; another colour clears the shader.
        paint.setColorValue(16L)
        assertEquals(shader, paint.shader)
        paint.setColorValue(red)
        assertNull(paint.shader)
        // After a colour has cleared the shader, the same brush and size build a new one; the
        // cache does not bring the old shader back.
        paint.setBrush(brush, size, 1f)
        assertEquals(2, built)
        paint.setBrush(null, size, 1f)
        assertNull(paint.shader)
    }

    @Test
    fun shadowAndDecorationAreAppliedOnlyWhenChanged() {
        paint.setShadow(Shadow(Color.Black.value.toLong(), 0L, 0f))
        // A zero blur is recorded as the smallest positive float because Android's setShadowLayer
        // removes the shadow when the radius is 0.
        assertEquals(Float.MIN_VALUE, shadowOf(paint).shadowRadius)
        paint.setShadow(Shadow.None)
        assertEquals(0f, shadowOf(paint).shadowRadius)

        paint.setTextDecoration(TextDecoration(3))
        assertTrue(paint.isUnderlineText && paint.isStrikeThruText)
        // The underline flag is changed behind the paint's back; setting the same decoration again
        // leaves it alone, which shows that an unchanged decoration is skipped.
        paint.isUnderlineText = false
        paint.setTextDecoration(TextDecoration(3))
        assertFalse(paint.isUnderlineText)
    }
}
