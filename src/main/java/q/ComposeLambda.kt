/*
 * Dispatches one three-argument lambda over caseIndex, with captured holding each case's data.
 * invoke sends cases 0, 1 and 3 to measure, unwrapping the Long inside the v2.a_2 argument, and
 * sends cases 2, 4 and 5 to buildModifier with p1 as the modifier and p2 as the Composer. Case 6
 * applies a materialized modifier to another composer, case 7 emits one Glyph per character, and
 * any other value calls o2_2.b. Case 4 of buildModifier remembers a mutable c2_2 holder and wraps
 * it in ComposeLambda(3, holder), so measure later reads whatever f the holder has been refreshed
 * to.
 */
package q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

import b2.d2_2

import e0.c2_2
import e0.o1_2

import glyph.Glyph

import j8.u1_2

import kotlin.jvm.internal.Lambda

import app.compose.ui.o2_2
import app.compose.ui.o4_2
import app.compose.ui.p2_2

import q0.n1_2
import q0.s3_2
import q0.t2_2
import q0.v3_2

import x.w1_2

@OptIn(InternalComposeApi::class)
internal class ComposeLambda(
    private val caseIndex: Int,
    private val captured: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch keeps its remember slots inside a replace group with its own key, so a different
     * caseIndex opens a different group instead of reading another case's slots. Cases 2 and 4
     * return a modifier that does not include the incoming one; only the else branch, reached for
     * case 5, chains onto it.
     */
    fun buildModifier(modifier: c1.r_2, composer: Composer): c1.r_2 {
        val empty = Composer.Empty
        when (caseIndex) {
            2 -> {
                composer.startReplaceGroup(-1415685722)
                val insets = captured as w1_2
                val changed = composer.changed(insets)
                var remembered = composer.rememberedValue()
                // Composer.Empty means no value is stored yet, as on first composition; otherwise
                // the stored x.z0_2 is reused until insets compares unequal.
                if (changed || remembered === empty) {
                    remembered = x.z0_2(insets)
                    composer.updateRememberedValue(remembered)
                }
                val paddingModifier = remembered as x.z0_2
                composer.endReplaceGroup()
                return paddingModifier
            }
            4 -> {
                composer.startReplaceGroup(1582736677)
                val density = composer.consume(d2_2.f) as v2.b_2
                val fontResolver = composer.consume(d2_2.i) as n2.r_2
                val layoutDirection = composer.consume(d2_2.l) as v2.k_2
                val style = captured as i2.k0
                // Uses or instead of || so both changed calls run every time; each call reads the
                // next slot, and skipping one would shift every later slot.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
                var resolved = composer.rememberedValue()
                if (styleChanged || resolved === empty) {
                    resolved = g6.g_2.v0(style, layoutDirection)
                    composer.updateRememberedValue(resolved)
                }
                val resolvedStyle = resolved as i2.k0
                val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                var typefaceState = composer.rememberedValue()
                if (fontChanged || typefaceState === empty) {
                    // Family, weight, style and synthesis come from the resolved style's span, so
                    // the typeface state is looked up again whenever the resolver or the resolved
                    // style changes.
                    val span = resolvedStyle.a
                    val fontFamily = span.f
                    val fontWeight = span.c ?: n2.d0_2.f
                    val fontStyle = span.d?.a ?: 0
                    val fontSynthesis = span.e?.a ?: 1
                    typefaceState = (fontResolver as n2.t_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.updateRememberedValue(typefaceState)
                }
                val typeface = typefaceState as s3_2<*>
                var sizeHolder = composer.rememberedValue()
                // This slot has no change key, so the holder is created once and then kept; input
                // changes are applied to it in place by the check below.
                if (sizeHolder === empty) {
                    val initialTypeface = typeface.value
                    val initialSize = c2_2()
                    sizeHolder = initialSize
                    initialSize.a = layoutDirection
                    initialSize.b = density
                    initialSize.c = fontResolver
                    initialSize.d = style
                    initialSize.e = initialTypeface
                    initialSize.f = o1_2.b(style, density, fontResolver)
                    composer.updateRememberedValue(sizeHolder)
                }
                val fieldSize = sizeHolder as c2_2
                val currentTypeface = typeface.value
                // Any of the five inputs differing refreshes all stored fields and recomputes f;
                // layoutDirection is compared by reference and the others by equals.
                if (layoutDirection !== fieldSize.a || density != fieldSize.b || fontResolver != fieldSize.c
                    || resolvedStyle != fieldSize.d || currentTypeface != fieldSize.e
                ) {
                    fieldSize.a = layoutDirection
                    fieldSize.b = density
                    fieldSize.c = fontResolver
                    fieldSize.d = resolvedStyle
                    fieldSize.e = currentTypeface
                    fieldSize.f = o1_2.b(resolvedStyle, density, fontResolver)
                }
                val base = c1.o_2.b
                // Because the holder is updated in place, changedInstance reports a change only
                // when a new holder object appears, so the same ComposeLambda(3) is normally kept
                // and sees the new f at its next measure.
                val sizeChanged = composer.changedInstance(fieldSize)
                var measurePolicy = composer.rememberedValue()
                if (sizeChanged || measurePolicy === empty) {
                    measurePolicy = ComposeLambda(3, fieldSize)
                    composer.updateRememberedValue(measurePolicy)
                }
                val result = androidx.compose.ui.layout.a_2.g(base, measurePolicy as Function3<*, *, *, *>)
                composer.endReplaceGroup()
                return result
            }
            else -> {
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(d2_2.f) as v2.b_2
                var positionHolder = composer.rememberedValue()
                // The position state is created once with v2.j_2(0L) and survives recomposition;
                // both callbacks below capture this same instance.
                if (positionHolder === empty) {
                    positionHolder = o4_2.M0(v2.j_2(0L), v3_2.a)
                    composer.updateRememberedValue(positionHolder)
                }
                val position = positionHolder as n1_2
                val selection = captured as i0.t0_2
                val selectionChanged = composer.changedInstance(selection)
                var onDismiss = composer.rememberedValue()
                if (selectionChanged || onDismiss === empty) {
                    onDismiss = s.u0_2(selection, 4, position)
                    composer.updateRememberedValue(onDismiss)
                }
                val dismiss = onDismiss as Function0<*>
                val densityChanged = composer.changed(density)
                var onPositioned = composer.rememberedValue()
                if (densityChanged || onPositioned === empty) {
                    onPositioned = i0.y0_2(density, position, 1)
                    composer.updateRememberedValue(onPositioned)
                }
                val positioned = onPositioned as Function1<*, *>
                val result = o4_2.U(modifier, s.c1_2(dismiss, 3, positioned))
                composer.endReplaceGroup()
                return result
            }
        }
    }

    /**
     * Cases 0 and 1 measure with the given constraints unchanged, while the rest first raise the
     * minimum width and height from the captured holder. Every case reports the placeable's a_5
     * and b with an empty map.
     */
    fun measure(scope: y1.o0_2, measurable: y1.l0, constraints: Long): y1.n0_2 {
        when (caseIndex) {
            0 -> {
                val placeable = measurable.d(constraints)
                return scope.v(placeable.a_5, placeable.b, emptyMap<Any?, Any?>(), v_2(placeable, 1, captured as n0_2))
            }
            1 -> {
                val placeable = measurable.d(constraints)
                a.b_2.u(captured)
                if (scope.q()) {
                    throw NullPointerException()
                }
                return scope.v(placeable.a_5, placeable.b, emptyMap<Any?, Any?>(), a0_2(placeable, 0))
            }
            else -> {
                // Packed minimum size: width in the high 32 bits, height in the low 32 bits.
                val minSize = (captured as c2_2).f
                // For minSize 0x0000006400000032 the width argument starts from 100 and the height
                // argument from 50, each passed to u1_2.t along with two values read from the
                // original constraints.
                val placeable = measurable.d(
                    v2.a_2.a(
                        constraints,
                        u1_2.t((minSize shr 32).toInt(), v2.a_2.j(constraints), v2.a_2.h(constraints)),
                        0,
                        u1_2.t((minSize and 0xffffffffL).toInt(), v2.a_2.i(constraints), v2.a_2.g(constraints)),
                        0,
                        10
                    )
                )
                return scope.v(placeable.a_5, placeable.b, emptyMap<Any?, Any?>(), a0_2(placeable, 10))
            }
        }
    }

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            // p3 is the boxed constraints; its field a is the raw Long that measure expects.
            0, 1, 3 -> return measure(p1 as y1.o0_2, p2 as y1.l0, (p3 as v2.a_2).a)
            2, 4, 5 -> {
                val modifier = p1 as c1.r_2
                val composer = p2 as Composer
                return buildModifier(modifier, composer)
            }
            6 -> {
                val composer = p2 as Composer
                // The key hash and the materialized modifier both come from p2's composer, while
                // the writes go to the composer held in p1, so two composers take part.
                val compositeKeyHash = composer.compoundKeyHash
                val materialized = o4_2.G0(composer, captured as c1.r_2)
                val target = (p1 as t2_2).a as Composer
                @Suppress("DEPRECATION")
                target.startReplaceableGroup(509942095)
                o4_2.Y0(target, materialized, a2.k_2.d)
                val setKeyHash = a2.k_2.g
                // The hash is written again when target is inserting or the stored value differs
                // from compositeKeyHash.
                if (target.inserting || target.rememberedValue() != compositeKeyHash) {
                    h_2.x(compositeKeyHash, target, compositeKeyHash, setKeyHash)
                }
                target.endReplaceGroup()
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Returns early without drawing only when these masked flags equal 16 and the
                // composer is skipping.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val text = captured as String
                // A combining overline marks the character that follows it.
                var overlined = false
                for (index in 0 until text.length) {
                    val ch = text[index]
                    // Every character, including the marker, gets one group with key 970178528,
                    // ended after it.
                    @Suppress("DEPRECATION")
                    composer.startReplaceableGroup(970178528)
                    if (ch.toString() == "\u0305") {
                        overlined = true
                    } else {
                        Glyph(null, ch, overlined, composer, 0, 1)
                        overlined = false
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same early return as case 7, so o2_2.b is not called under the same flags.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                o2_2.b(captured as p2_2, null, null, null, null, false, null, composer, 0, 126)
                return Unit
            }
        }
    }
}
