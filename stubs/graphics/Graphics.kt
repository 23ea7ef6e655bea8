// Stand-ins for the toolkit's graphics types that compose.textpaint.ComposeTextPaint and the
// navigation item use; AndroidPaint sets its values on the wrapped android Paint.
package graphics

import android.graphics.Paint
import android.graphics.Shader

class AndroidPaint(val internalPaint: Paint) {
    var blendMode: Int? = null
        private set

    /**
     * Only records the mode; Compose's AndroidPaint also sets it on the platform paint, which this
     * leaves untouched.
     */
    fun setBlendMode(mode: Int) {
        blendMode = mode
    }

    fun setPaintingStyle(style: Int) {
        internalPaint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun setStrokeWidth(width: Float) {
        internalPaint.strokeWidth = width
    }

    fun setStrokeJoin(join: Paint.Join) {
        internalPaint.strokeJoin = join
    }

    fun setStrokeCap(cap: Paint.Cap) {
        internalPaint.strokeCap = cap
    }

    fun setShader(shader: Shader?) {
        internalPaint.shader = shader
    }
}

object BlendModeOps {
    fun isSame(first: Int, second: Int) = first == second
}

sealed interface Brush

abstract class ShaderBrush : Brush {
    abstract fun createShader(size: Long): Shader?
}

data class SolidColor(val value: Long) : Brush

data class Color(val value: Long)

data class Shadow(val color: Long, val offset: Long, val blurRadius: Float) {
    companion object {
        val None = Shadow(0L, 0L, 0f)
    }
}
