// Stand-ins for the material toolkit's internals that the copied navigation item, month list and
// ripple pieces of app.compose.ui call: node updates and provided locals are recorded on the
// stand-in runtime.ComposerImpl, composed toolkit calls are recorded with their arguments.
package app.compose.ui

import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import date.CalendarMonth
import runtime.Composer
import runtime.ComposerImpl

object ComposeSupport {
    val defaultRippleAlpha = ripple.RippleAlpha()

    /**
     * This stub returns the modifier unchanged, unlike Compose's materialize, which expands
     * composed modifier elements.
     */
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier

    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    fun updateNode(composer: Composer, value: Any?, setter: String) {
        (composer as ComposerImpl).nodeUpdates += setter to value
    }

    /**
     * This stub only records the value and runs the content without it in scope, unlike
     * CompositionLocalProvider, whose content reads the provided value.
     */
    fun provideLocal(value: ProvidedValue<*>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        (composer as ComposerImpl).provided += value
        content(composer, changed)
    }
}

object ContentColors {
    val LocalContentColor = staticCompositionLocalOf<graphics.Color?> { null }
}

class DateFormatter

class DatePickerColors

class SelectableDates

object DatePickers {
    fun Month(
        month: CalendarMonth,
        onDateSelectionChange: (Long) -> Unit,
        todayMillis: Long,
        selectedDateMillis: Long?,
        rangeSelection: Any?,
        formatter: DateFormatter,
        selectableDates: SelectableDates,
        colors: DatePickerColors,
        composer: Composer,
        changed: Int,
    ) {
        (composer as ComposerImpl).composed += listOf("Month", month, todayMillis, selectedDateMillis)
    }
}

object EmptySemantics {
    val instance: SemanticsPropertyReceiver.() -> Unit = {}
}

class IndicatorPlacement(val left: Int)

class NavigationItemColors(
    val selectedIconColor: graphics.Color,
    val unselectedIconColor: graphics.Color,
    val disabledIconColor: graphics.Color,
)

object NavigationItems {
    fun NavigationItem(
        rowScope: foundation.RowScope,
        selected: Boolean,
        onClick: () -> Unit,
        icon: (Composer, Int) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        label: ((Composer, Int) -> Unit)?,
        alwaysShowLabel: Boolean,
        colors: NavigationItemColors,
        interactionSource: interaction.MutableInteractionSource,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (composer as ComposerImpl).composed += listOf(
            "NavigationItem", rowScope, selected, onClick, icon, modifier, enabled, label, alwaysShowLabel,
            colors, interactionSource, changed, defaults
        )
    }
}

interface Slot {
    fun Content(index: Int, modifier: Modifier, composer: Composer, changed: Int, defaults: Int)
}

class p2_2

object o2_2 {
    val shown = mutableListOf<p2_2>()

    fun b(
        item: p2_2,
        a: Any?,
        b: Any?,
        c: Any?,
        d: Any?,
        enabled: Boolean,
        e: Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        shown += item
    }
}

object o4_2 {
    val nodeUpdates = mutableListOf<Pair<Any?, Any?>>()

    fun M0(value: v2.j_2, policy: Any?) = q0.n1_2(value, policy)

    fun U(modifier: c1.r_2, element: Any?): c1.r_2 = c1.Chain(modifier, element)

    fun G0(composer: androidx.compose.runtime.Composer, modifier: c1.r_2): c1.r_2 = modifier

    fun Y0(composer: androidx.compose.runtime.Composer, value: Any?, setter: Any?) {
        nodeUpdates += setter to value
    }
}
