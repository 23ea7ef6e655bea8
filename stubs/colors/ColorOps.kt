// Stand-in for the toolkit's colour helper used by compose.textpaint.ComposeTextPaint; it hands on to
// the served androidx.compose.ui.graphics.Color.
package colors

import androidx.compose.ui.graphics.Color

object ColorOps {
    fun applyAlpha(alpha: Float, color: Long): Long {
        val value = Color(color.toULong())
        if (alpha.isNaN() || alpha >= 1f) return color
        return value.copy(alpha = value.alpha * alpha).value.toLong()
    }
}
