// Stand-ins for the toolkit's layout node setters and the modifier node local reader used by
// app.compose.ui.
package node

object ComposeUiNode {
    const val Constructor = "Constructor"
    const val SetMeasurePolicy = "SetMeasurePolicy"
    const val SetResolvedCompositionLocals = "SetResolvedCompositionLocals"
    const val SetModifier = "SetModifier"
    const val SetCompositeKeyHash = "SetCompositeKeyHash"
}

object CompositionLocalConsumers {
    fun currentValueOf(node: app.compose.ui.DelegatingRippleNode, local: Any): Any? = node.locals[local]
}
