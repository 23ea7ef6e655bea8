/*
 * Exercises several lambdas and nodes one at a time, using hand-built scopes, composers and
 * placement scopes that record what they receive. Each test builds its inputs, invokes the lambda
 * once or a few times, and compares the recorded calls, provided colours, ripple delegates or
 * placed positions with expected values. The composers keep composed, events, provided and
 * nodeUpdates. Most tests use a fresh ComposerImpl per call, so those lists hold only that call.
 */
package app.compose.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import date.CalendarDate
import date.CalendarModel
import date.CalendarMonth
import date.InputPattern
import foundation.RowScope
import foundation.WindowInsets
import graphics.Color
import interaction.MutableInteractionSource
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import lazy.LazyItemScope
import lazy.LazyListIntervalContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ripple.AndroidRippleNode
import ripple.CommonRippleNode
import ripple.RippleAlpha
import ripple.RippleSettings
import runtime.Composer
import runtime.ComposerImpl

class ToolkitCopiesTest {
    @Test
    fun dateInputGetsSeparatorsAndMapsOffsetsAroundThem() {
        // The pattern MM/dd/yyyy inserts a separator after the second and the fourth digit, so
        // 12252026 is shown as 12/25/2026.
        val transformation = SeparatorVisualTransformation(InputPattern("MM/dd/yyyy", '/'))
        assertEquals("12/25/2026", transformation.filter(AnnotatedString("12252026")).text.text)
        // Digits beyond the eight that the pattern holds are dropped from the shown text.
        val cut = transformation.filter(AnnotatedString("1225202699"))
        assertEquals("12/25/2026", cut.text.text)
        val mapping = cut.offsetMapping
        // Forward mapping skips each inserted separator. Offset 2, after "12", lands at 3, offset
        // 4 lands at 6, and the end 8 lands at 10.
        assertEquals(listOf(0, 1, 3, 4, 6, 10), listOf(0, 1, 2, 3, 4, 8).map(mapping::originalToTransformed))
        // Backward mapping gives the number of digits before a position. For example, 3 gives 2,
        // both 5 and 6 give 4 because the separator adds no digit, and 10 gives 8.
        assertEquals(listOf(0, 1, 2, 3, 4, 4, 8), listOf(0, 1, 3, 4, 5, 6, 10).map(mapping::transformedToOriginal))
    }

    @Test
    fun monthListHasTwelveItemsAYearAndSkipsUnchangedItems() {
        // The range 2025..2026 must register one interval of 24 items, twelve for each year.
        val content = LazyListIntervalContent()
        MonthItemsOrFrameLambda(
            2025..2026, CalendarModel(), CalendarMonth(2025, 1), { _: Long -> }, CalendarDate(99L), null,
            DateFormatter(), SelectableDates(), DatePickerColors(), 0
        ).invoke(content)
        val (count, interval) = content.intervals.added.single()
        assertEquals(24, count)
        // Counting from January 2025, index 13 is February 2026, which is the month recorded
        // below.
        val item = interval.item.block as PagerItemContent

        // A skipping composer lets an item whose inputs are unchanged skip to its group end
        // instead of composing again.
        val composer = ComposerImpl(skipping = true)
        val scope = object : LazyItemScope {}
        item.invoke(scope, 13, composer, 128)
        // One call is recorded, with February 2026, the selected date 99L and the null argument.
        assertEquals(listOf("Month", CalendarMonth(2026, 2), 99L, null), composer.composed.single())
        assertEquals(listOf("startReusableNode", "createNode", "end(true)"), composer.events)
        // Same scope and index: skipped while the composer skips, composed again when it does not.
        composer.recompose()
        item.invoke(scope, 13, composer, 128)
        assertEquals(1, composer.composed.size)
        assertEquals("skipToGroupEnd", composer.events.last())
        composer.recompose()
        // With skipping off, the same scope and index compose a second time.
        composer.skipping = false
        item.invoke(scope, 13, composer, 128)
        assertEquals(2, composer.composed.size)
    }

    @Test
    fun navigationItemIconGetsItsStateColourAndLosesSemanticsUnderALabel() {
        // Per the assertions, a selected and enabled item takes colour 1, an unselected one takes
        // 2, and a disabled one takes 3.
        val colors = NavigationItemColors(Color(1), Color(2), Color(3))
        var iconCalls = 0
        val icon = { _: Composer, _: Int -> iconCalls++; Unit }
        val label = { _: Composer, _: Int -> }
        // Each call gets a fresh composer, so provided and nodeUpdates hold only that render.
        fun show(selected: Boolean, enabled: Boolean, label: ((Composer, Int) -> Unit)?) = ComposerImpl().also {
            SemanticsIconContent(colors, selected, enabled, label, false, icon).invoke(it, 0)
        }
        // The icon colour is read from the single value that the content provides.
        fun ComposerImpl.colour() = (provided.single().value as Color).value
        fun ComposerImpl.modifier() = nodeUpdates.single { it.first == node.ComposeUiNode.SetModifier }.second

        assertEquals(3L, show(selected = true, enabled = false, label).colour())
        assertEquals(1L, show(selected = true, enabled = true, null).colour())
        assertEquals(2L, show(selected = false, enabled = true, label).colour())
        // The icon lambda runs exactly once per render.
        assertEquals(3, iconCalls)
        // A modifier other than plain Modifier is set only when the item is both selected and
        // labelled.
        assertNotEquals(Modifier, show(selected = true, enabled = true, label).modifier())
        assertEquals(Modifier, show(selected = false, enabled = true, label).modifier())
        assertEquals(Modifier, show(selected = true, enabled = true, null).modifier())

        // The restarting lambdas call again with the captured arguments, changed bits updated and forced.
        val composer = ComposerImpl()
        val rowScope = object : RowScope {}
        val onClick = {}
        val source = MutableInteractionSource()
        // The recorded call lists the captured arguments in order, with changed 4 recorded as 3
        // and defaults 2 unchanged.
        NavigationItemLambda(rowScope, true, onClick, icon, Modifier, false, label, true, colors, source, 4, 2)
            .invoke(composer, 0)
        assertEquals(
            listOf("NavigationItem", rowScope, true, onClick, icon, Modifier, false, label, true, colors, source, 3, 2),
            composer.composed.single()
        )
        val slot = object : Slot {
            override fun Content(index: Int, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
                (composer as ComposerImpl).composed += listOf(index, modifier, changed, defaults)
            }
        }
        // Index 5 and defaults 1 pass through unchanged, and changed 4 again arrives as 3.
        SlotContentLambda(slot, 5, Modifier, 4, 1).invoke(composer, 0)
        assertEquals(listOf(5, Modifier, 3, 1), composer.composed.last())
    }

    @Test
    fun rippleAlphaAndOneAttachedRippleFollowTheConfiguration() {
        // With 0, RippleUpdateLambda returns the configured alpha. It returns the default alpha
        // when no configuration is stored in locals or when the stored alpha is null.
        val node = DelegatingRippleNode(MutableInteractionSource(), true, 8f)
        val key = RippleLocals.LocalRippleConfiguration
        assertSame(ComposeSupport.defaultRippleAlpha, RippleUpdateLambda(node, 0).invoke())
        val alpha = RippleAlpha()
        node.locals[key] = RippleConfiguration(alpha)
        assertSame(alpha, RippleUpdateLambda(node, 0).invoke())
        node.locals[key] = RippleConfiguration(null)
        assertSame(ComposeSupport.defaultRippleAlpha, RippleUpdateLambda(node, 0).invoke())

        // With 1, the lambda attaches or removes a ripple delegate instead of returning an alpha.
        val update = RippleUpdateLambda(node, 1)
        // The flag is shared, and it decides which ripple node is created. Restoring it in finally
        // keeps it true even if an invoke throws.
        RippleSettings.useAndroidRipple = false
        try {
            update.invoke()
            // Two invokes still leave a single delegate, so an attached ripple is never added
            // twice.
            update.invoke()
        } finally {
            RippleSettings.useAndroidRipple = true
        }
        val ripple = node.delegates.single() as CommonRippleNode
        assertSame(ripple, node.rippleNode)
        assertSame(ComposeSupport.defaultRippleAlpha, ripple.rippleAlpha())
        // Once the configuration is gone, the next update removes the delegate.
        node.locals.remove(key)
        update.invoke()
        assertTrue(node.delegates.isEmpty())
        // A configuration that comes back attaches a ripple again.
        node.locals[key] = RippleConfiguration(null)
        update.invoke()
        // With the flag back on true, the reattached ripple is an AndroidRippleNode.
        assertTrue(node.delegates.single() is AndroidRippleNode)
    }

    @Test
    fun rowItemsArePlacedByTheirRole() {
        // There is one placeable per role. placed records each placement as a triple of placeable,
        // x and y.
        val (start, center, end, bottom, trailing) = List(5) { Placeable() }
        val measureScope = object : MeasureScope {
            override val layoutDirection = v2.k_2.Ltr
        }
        // The row width is 200 and the height is 56, with insets of 10. The indicator and the
        // offset vary between the two calls.
        fun place(indicator: IndicatorPlacement?, indicatorOffset: Int?) = PlacementScope().also {
            RowPlacementLambda(
                arrayListOf(start), arrayListOf(center), arrayListOf(end), arrayListOf(bottom), indicator, 200, 56,
                WindowInsets(10), measureScope, 40, 5, indicatorOffset, arrayListOf(trailing), 30
            ).invoke(it)
        }.placed

        assertEquals(
            listOf(Triple(start, 0, 0), Triple(center, 0, 0), Triple(end, 82, 35), Triple(bottom, 0, 28), Triple(trailing, 7, 10)),
            place(IndicatorPlacement(7), 12)
        )
        // With no indicator and no offset, the bottom item moves from y 28 to y 40 and the
        // trailing item is not placed at all.
        assertEquals(listOf(Triple(bottom, 0, 40)), place(null, null).filter { it.first === bottom || it.first === trailing })
    }
}
