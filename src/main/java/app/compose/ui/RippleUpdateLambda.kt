/*
 * Serves a DelegatingRippleNode in two roles, picked by id. Id 0 supplies the ripple alpha: the
 * current configuration's alpha if there is one, else a default. Any other id keeps the node's
 * ripple delegate in step with the configuration. It removes the delegate when the configuration
 * is null. When a configuration exists and no delegate is held, it creates one, with an id-0
 * instance of this class as its alpha source.
 */
package app.compose.ui

import kotlin.jvm.internal.Lambda
import node.CompositionLocalConsumers
import ripple.AndroidRippleNode
import ripple.CommonRippleNode
import ripple.RippleAlpha
import ripple.RippleNode
import ripple.RippleSettings

// Kind 0 resolves the ripple alpha; other kinds attach or detach the ripple delegate
class RippleUpdateLambda(
    @JvmField val node: DelegatingRippleNode,
    @JvmField val id: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (id) {
            0 -> {
                val configuration = CompositionLocalConsumers.currentValueOf(
                    node,
                    RippleLocals.LocalRippleConfiguration
                ) as RippleConfiguration?
                if (configuration != null) {
                    val rippleAlpha: RippleAlpha? = configuration.rippleAlpha
                    if (rippleAlpha != null) {
                        return rippleAlpha
                    }
                }
                // Reached both when no configuration is provided and when the configuration's
                // rippleAlpha is null.
                return ComposeSupport.defaultRippleAlpha
            }
            else -> {
                if ((CompositionLocalConsumers.currentValueOf(
                        node,
                        RippleLocals.LocalRippleConfiguration
                    ) as RippleConfiguration?) == null
                ) {
                    val rippleNode = node.rippleNode
                    if (rippleNode != null) {
                        node.undelegate(rippleNode)
                    }
                    // The field is reset even when no delegate was held, so a later non-null
                    // configuration creates a fresh one.
                    node.rippleNode = null
                } else if (node.rippleNode == null) {
                    val color = RippleColorLambda(0, node)
                    val rippleAlpha = RippleUpdateLambda(node, 0)
                    val interactionSource = node.interactionSource
                    val bounded = node.bounded
                    val radius = node.radius
                    val rippleNode: RippleNode
                    // Both node types take the same arguments; the setting chooses only which
                    // implementation is built.
                    if (RippleSettings.useAndroidRipple) {
                        rippleNode = AndroidRippleNode(interactionSource, bounded, radius, color, rippleAlpha)
                    } else {
                        rippleNode = CommonRippleNode(interactionSource, bounded, radius, color, rippleAlpha)
                    }
                    node.delegate(rippleNode)
                    node.rippleNode = rippleNode
                }
                return Unit
            }
        }
    }
}
