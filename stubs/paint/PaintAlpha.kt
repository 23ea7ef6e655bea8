// Stand-in for the toolkit's paint alpha helper used by compose.textpaint.ComposeTextPaint.
package paint

import android.graphics.Paint
import kotlin.math.roundToInt

object PaintAlpha {
    fun setAlpha(paint: Paint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
