/*
 * Composes a navigation icon inside a Box-style layout node, with a content color that animates
 * toward the color for the item's state. The target color comes from NavigationItemColors. The
 * icon's semantics are cleared when a label will be visible, and the animated color is provided as
 * LocalContentColor around the icon content.
 */
package app.compose.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import animation.NodeKeyUpdates
import animation.animateColorAsState
import animationspec.tween
import foundation.BoxMeasurePolicies
import graphics.Color
import kotlin.jvm.internal.Lambda
import node.ComposeUiNode
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl

class SemanticsIconContent(
    @JvmField val colors: NavigationItemColors,
    @JvmField val selected: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val label: ((Composer, Int) -> Unit)?,
    @JvmField val alwaysShowLabel: Boolean,
    @JvmField val icon: (Composer, Int) -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the lowest two changed bits equal 2 and the composer is skipping; the
        // captured fields themselves are not compared.
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Disabled takes priority over selected, so a disabled, selected item uses
            // disabledIconColor. Changes animate over a 100 ms tween.
            val iconColor = animateColorAsState(
                if (!enabled) colors.disabledIconColor else if (selected) colors.selectedIconColor else colors.unselectedIconColor,
                tween(100),
                composer,
                48
            )
            // The icon drops its own semantics while a label is shown
            val modifier: Modifier
            // A label counts as visible when it exists and either alwaysShowLabel or selected is
            // true; only then does the icon get the empty semantics.
            if (label != null && (alwaysShowLabel || selected)) {
                val properties = EmptySemantics.instance
                modifier = Modifier.clearAndSetSemantics(properties)
            } else {
                modifier = Modifier
            }
            val measurePolicy = BoxMeasurePolicies.of(Alignment.TopStart, false)
            val composerImpl = composer as ComposerImpl
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = ComposeSupport.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // invalidApplier is called when the applier is not an Applier. Afterwards the node is
            // created while inserting and reused otherwise.
            if (composerImpl.applier !is Applier<*>) {
                ComposeSupport.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeSupport.updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeSupport.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written for a new node, or when the remembered value differs from
            // the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                NodeKeyUpdates.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeSupport.updateNode(composer, materializedModifier, ComposeUiNode.SetModifier)
            val contentColor = ContentColors.LocalContentColor
            // The animated state's packed color value is wrapped again as a Color so it can be
            // provided to the icon through the local.
            val packedColor = iconColor.value.value
            ComposeSupport.provideLocal(contentColor.provides(Color(packedColor)), icon, composer, 8)
            // Closes the node opened by startReusableNode, after the icon has been emitted inside
            // it.
            composerImpl.end(true)
        }
    }
}
