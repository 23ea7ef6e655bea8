// Stand-ins for the material ripple's delegating node and its locals, used by
// app.compose.ui.RippleUpdateLambda: the node keeps its locals and records delegations.
package app.compose.ui

class DelegatingRippleNode(
    val interactionSource: interaction.MutableInteractionSource,
    val bounded: Boolean,
    val radius: Float,
) {
    val locals = mutableMapOf<Any, Any?>()
    val delegates = mutableListOf<ripple.RippleNode>()
    var rippleNode: ripple.RippleNode? = null

    fun delegate(node: ripple.RippleNode) {
        delegates += node
    }

    fun undelegate(node: ripple.RippleNode) {
        delegates -= node
    }
}

class RippleColorLambda(val kind: Int, val node: DelegatingRippleNode)

class RippleConfiguration(val rippleAlpha: ripple.RippleAlpha?)

object RippleLocals {
    val LocalRippleConfiguration = Any()
}
