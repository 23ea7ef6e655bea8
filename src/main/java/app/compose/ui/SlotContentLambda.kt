/*
 * Replays slot.Content with the captured index, modifier and flags when its group runs again.
 */
package app.compose.ui

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import runtime.ChangedFlags
import runtime.Composer

// Restarts the slot content with the captured arguments
class SlotContentLambda(
    @JvmField val slot: Slot,
    @JvmField val index: Int,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Bit 0 is set on changed before updateChangedFlags; the incoming flags argument is not read.
     */
    override fun invoke(composer: Composer, flags: Int) {
        slot.Content(index, modifier, composer, ChangedFlags.updateChangedFlags(changed or 1), defaults)
    }
}
