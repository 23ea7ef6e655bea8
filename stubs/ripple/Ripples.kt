// Stand-ins for the material ripple nodes and settings that app.compose.ui.RippleUpdateLambda creates.
package ripple

/**
 * Only keeps its arguments; material's ripple node also collects interactions and draws ripples.
 */
open class RippleNode(
    val interactionSource: interaction.MutableInteractionSource,
    val bounded: Boolean,
    val radius: Float,
    val color: app.compose.ui.RippleColorLambda,
    val rippleAlpha: () -> Any,
)

class AndroidRippleNode(
    interactionSource: interaction.MutableInteractionSource,
    bounded: Boolean,
    radius: Float,
    color: app.compose.ui.RippleColorLambda,
    rippleAlpha: () -> Any,
) : RippleNode(interactionSource, bounded, radius, color, rippleAlpha)

class CommonRippleNode(
    interactionSource: interaction.MutableInteractionSource,
    bounded: Boolean,
    radius: Float,
    color: app.compose.ui.RippleColorLambda,
    rippleAlpha: () -> Any,
) : RippleNode(interactionSource, bounded, radius, color, rippleAlpha)

class RippleAlpha

object RippleSettings {
    var useAndroidRipple = true
}
