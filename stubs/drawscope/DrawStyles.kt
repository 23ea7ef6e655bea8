// Stand-ins for the toolkit's draw styles that compose.textpaint.ComposeTextPaint applies.
package drawscope

import android.graphics.Paint

sealed class DrawStyle

object Fill : DrawStyle()

data class Stroke(val width: Float, val miter: Float, val join: Paint.Join, val cap: Paint.Cap) : DrawStyle()
