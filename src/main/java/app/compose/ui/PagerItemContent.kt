/*
 * Draws one item of a month pager list. The item at a given index shows the month that many months
 * after startMonth, inside a Box-style layout node. The captured model, callback, dates,
 * formatter, selectable dates and colors go unchanged to DatePickers.Month, and the composer's
 * changed flags decide whether the whole item can be skipped.
 */
package app.compose.ui

import androidx.compose.ui.Alignment
import animation.NodeKeyUpdates
import date.CalendarDate
import date.CalendarModel
import date.CalendarMonth
import foundation.BoxMeasurePolicies
import kotlin.jvm.internal.Lambda
import lazy.LazyItemScope
import node.ComposeUiNode
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl

class PagerItemContent(
    @JvmField val calendarModel: CalendarModel,
    @JvmField val startMonth: CalendarMonth,
    @JvmField val onDateSelectionChange: (Long) -> Unit,
    @JvmField val today: CalendarDate,
    @JvmField val selectedDateMillis: Long?,
    @JvmField val formatter: DateFormatter,
    @JvmField val selectableDates: SelectableDates,
    @JvmField val colors: DatePickerColors,
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * dirty starts from the caller's flags and gains bits only for parameters whose state the
     * caller left undetermined.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 1-2 are both clear, the composer compares itemScope with its previous value: 4
        // means changed, 2 means same.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
        }
        // When bits 4-5 are both clear, index is compared the same way: 32 means changed, 16 means
        // same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        }
        // The item skips only if the bits under 0x93 read exactly 146 and the composer is
        // skipping. With changed 0 and both arguments unchanged, dirty is 2 | 16 = 18, which masks
        // to 18, so the body still runs unless the caller set bit 128.
        if ((dirty and 0x93) == 146 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Index 0 shows startMonth itself, and index 13 shows the month one year and one month
            // later.
            val month = calendarModel.plusMonths(startMonth, index)
            // The item modifier is obtained by passing itemScope to a_2.a.
            val modifier = androidx.compose.foundation.lazy.a_2.a(itemScope)
            // Box layout node holding the month
            val measurePolicy = BoxMeasurePolicies.of(Alignment.TopStart, false)
            val composerImpl = composer as ComposerImpl
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = ComposeSupport.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // invalidApplier is called when the composer's applier is not an Applier.
            if (composerImpl.applier !is Applier<*>) {
                ComposeSupport.invalidApplier()
            }
            composerImpl.startReusableNode()
            // A new node is created only while inserting; otherwise the node already at this
            // position is reused.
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
            DatePickers.Month(
                month,
                onDateSelectionChange,
                today.millis,
                selectedDateMillis,
                null,
                formatter,
                selectableDates,
                colors,
                composer,
                221184
            )
            // Closes the node opened by startReusableNode, after the month content has been
            // emitted as its children.
            composerImpl.end(true)
        }
    }
}
