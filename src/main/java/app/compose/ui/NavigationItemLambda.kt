/*
 * Replays one call to NavigationItems.NavigationItem: every argument is captured, and when the
 * item's group must run again they are passed back with the caller's composer.
 */
package app.compose.ui

import androidx.compose.ui.Modifier
import foundation.RowScope
import interaction.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import runtime.ChangedFlags
import runtime.Composer

// Restarts the navigation item with the captured arguments
class NavigationItemLambda(
    @JvmField val rowScope: RowScope,
    @JvmField val selected: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val icon: (Composer, Int) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val label: ((Composer, Int) -> Unit)?,
    @JvmField val alwaysShowLabel: Boolean,
    @JvmField val colors: NavigationItemColors,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Bit 0 is set on the captured changed mask before updateChangedFlags adjusts it. The incoming
     * flags argument is not read, and defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        NavigationItems.NavigationItem(
            rowScope,
            selected,
            onClick,
            icon,
            modifier,
            enabled,
            label,
            alwaysShowLabel,
            colors,
            interactionSource,
            composer,
            ChangedFlags.updateChangedFlags(changed or 1),
            defaults
        )
    }
}
