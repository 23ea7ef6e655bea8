/*
 * Extends the platform text paint with setters that take Compose-style values and skip work when a
 * value equals the cached one. setBrush and setColorValue share the brush, size and shader-holder
 * fields, so setting a specified colour clears any shader brush. The paint delegate is created
 * lazily around this paint and carries the blend mode, stroke and shader settings.
 */
package compose.textpaint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import colors.ColorOps
import compose.ComposeUtils
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import geometry.OffsetOps
import geometry.Size
import graphics.AndroidPaint
import graphics.BlendModeOps
import graphics.Brush
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import paint.PaintAlpha
import style.TextDecoration

class ComposeTextPaint(flags: Int) : TextPaint(flags) {
    private var paintDelegate: AndroidPaint? = null

    /**
     * Creates the delegate on first use and reuses it afterwards, so every delegate call acts on
     * this same paint.
     */
    fun getPaintDelegate(): AndroidPaint {
        return paintDelegate ?: AndroidPaint(this).also {
            paintDelegate = it
        }
    }

    // The cached mode starts at 3 (source over), the mode a new paint draws with.
    private var blendMode: Int = 3

    fun setBlendMode(mode: Int) {
        if (BlendModeOps.isSame(mode, blendMode)) {
            return
        }

        getPaintDelegate().setBlendMode(mode)
        blendMode = mode
    }

    private var drawStyle: DrawStyle? = null

    /**
     * A null style is ignored, and a style that is neither Fill nor a Stroke is cached but changes
     * nothing on the paint.
     */
    fun setDrawStyle(newStyle: DrawStyle?) {
        newStyle ?: return
        if (drawStyle == newStyle) return
        drawStyle = newStyle
        if (newStyle == Fill) {
            style = Paint.Style.FILL
        } else if (newStyle is Stroke) {
            getPaintDelegate().apply {
                setPaintingStyle(1)
                setStrokeWidth(newStyle.width)
                internalPaint.strokeMiter = newStyle.miter
                setStrokeJoin(newStyle.join)
                setStrokeCap(newStyle.cap)
                internalPaint.pathEffect = null
            }
        }
    }

    private var shaderHolder: State<Shader?>? = null
    private var brush: Brush? = null
    private var shaderSize: Size? = null

    /**
     * A null brush clears all shader state, and a solid colour is applied with the alpha folded
     * in. A shader brush builds a new shader only when the brush or size changed and the size is
     * specified.
     */
    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderHolder = null
            this.brush = null
            shaderSize = null
            setShader(null)
        } else if (brush is SolidColor) {
            val color = brush.value
            setColorValue(ColorOps.applyAlpha(alpha, color))
        } else if (brush is ShaderBrush) {
            val shaderSize = shaderSize
            // 9205357640488583168 (0x7FC000007FC00000) packs two NaN floats
            if ((this.brush != brush || shaderSize == null || !Size.isSame(shaderSize.packedValue, size)) &&
                size != 9205357640488583168L
            ) {
                this.brush = brush
                this.shaderSize = Size(size)
                shaderHolder = ComposeUtils.derivedState { brush.createShader(size) }
            }
            // The current shader is reapplied even when nothing was rebuilt. If the size is
            // unspecified and there was no earlier shader, the holder is null and the shader is
            // cleared.
            getPaintDelegate().setShader(shaderHolder?.value)
            PaintAlpha.setAlpha(this, alpha)
        }
    }

    fun setColorValue(value: Long) {
        // An unspecified colour leaves colour and shader untouched. Any other value drops the
        // shader brush, so a colour and a shader brush never apply together.
        if (value != Color.Unspecified.value.toLong()) {
            setColor(Color(value.toULong()).toArgb())
            shaderHolder = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }

    private var shadow : Shadow? = null

    fun setShadow(shadow: Shadow?) {
        shadow ?: return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                val blurRadius = shadow.blurRadius
                // A zero blur radius becomes the smallest positive float, because setShadowLayer
                // with radius zero removes the shadow layer.
                setShadowLayer(
                    if (blurRadius == 0.0f) Float.MIN_VALUE else blurRadius,
                    OffsetOps.x(shadow.offset),
                    OffsetOps.y(shadow.offset),
                    Color(shadow.color.toULong()).toArgb()
                )
            }
        }
    }

    private var textDecoration : TextDecoration? = null

    fun setTextDecoration(newTextDecoration: TextDecoration?) {
        newTextDecoration ?: return
        if (textDecoration != newTextDecoration) {
            textDecoration = newTextDecoration
            // Mask bit 1 turns on underline and bit 2 strike-through. Each is on when OR-ing its
            // bit leaves the mask unchanged, so mask 3 sets both.
            isUnderlineText = (newTextDecoration.mask or 1) == newTextDecoration.mask
            isStrikeThruText = (newTextDecoration.mask or 2) == newTextDecoration.mask
        }
    }
}
