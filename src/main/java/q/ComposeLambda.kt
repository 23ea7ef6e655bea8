package q

import b2.d2_2

import e0.c2_2
import e0.o1_2

import glyph.GlyphKt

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

/**
 * caseIndex picks the branch in every method; captured must match that branch (insets, text style,
 * c2_2 size holder, selection, String or p2_2).
 */
internal class ComposeLambda(
    private val caseIndex: Int,
    private val captured: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    fun buildModifier(modifier: c1.r_2, composer: q0.p_2): c1.r_2 {
        val empty = q0.o_2.a
        when (caseIndex) {
            // Built again only when insets changed or the slot still holds the empty marker, so
            // recomposing with the same insets reuses the stored modifier.
            2 -> {
                val composerImpl = composer as q0.t_2
                composerImpl.S(-1415685722)
                val insets = captured as w1_2
                val changed = composerImpl.g(insets)
                var remembered = composerImpl.I()
                if (changed || remembered === empty) {
                    remembered = x.z0_2(insets)
                    composerImpl.c0(remembered)
                }
                val paddingModifier = remembered as x.z0_2
                composerImpl.q(false)
                return paddingModifier
            }
            4 -> {
                val composerImpl = composer as q0.t_2
                composerImpl.S(1582736677)
                val density = composerImpl.l(d2_2.f) as v2.b_2
                val fontResolver = composerImpl.l(d2_2.i) as n2.r_2
                val layoutDirection = composerImpl.l(d2_2.l) as v2.k_2
                val style = captured as i2.k0
                // The style is resolved against layoutDirection first, because the typeface below
                // is looked up from that resolved style.
                val styleChanged = composerImpl.g(style) or composerImpl.g(layoutDirection)
                var resolved = composerImpl.I()
                if (styleChanged || resolved === empty) {
                    resolved = g6.g_2.v0(style, layoutDirection)
                    composerImpl.c0(resolved)
                }
                val resolvedStyle = resolved as i2.k0
                val fontChanged = composerImpl.g(fontResolver) or composerImpl.g(resolvedStyle)
                var typefaceState = composerImpl.I()
                if (fontChanged || typefaceState === empty) {
                    val span = resolvedStyle.a
                    val fontFamily = span.f
                    // Absent span fields fall back to n2.d0_2.f weight, font style 0 and synthesis
                    // 1, so a bare style still yields a typeface lookup.
                    val fontWeight = span.c ?: n2.d0_2.f
                    val fontStyle = span.d?.a ?: 0
                    val fontSynthesis = span.e?.a ?: 1
                    typefaceState = (fontResolver as n2.t_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composerImpl.c0(typefaceState)
                }
                val typeface = typefaceState as s3_2<*>
                var sizeHolder = composerImpl.I()
                // The holder is created once; after that it is updated in place rather than
                // replaced.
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
                    composerImpl.c0(sizeHolder)
                }
                val fieldSize = sizeHolder as c2_2
                val currentTypeface = typeface.value
                // layoutDirection is compared by identity, the other four inputs by equals; any
                // mismatch refreshes all five and recomputes the packed size.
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
                val sizeChanged = composerImpl.i(fieldSize)
                var measurePolicy = composerImpl.I()
                if (sizeChanged || measurePolicy === empty) {
                    // A case-3 lambda reads fieldSize when it measures, so a new one is stored
                    // only when the size check reports a change or nothing is stored yet.
                    measurePolicy = ComposeLambda(3, fieldSize)
                    composerImpl.c0(measurePolicy)
                }
                val result = androidx.compose.ui.layout.a_2.g(base, measurePolicy as Function3<*, *, *, *>)
                composerImpl.q(false)
                return result
            }
            else -> {
                val composerImpl = composer as q0.t_2
                composerImpl.S(1980580247)
                val density = composerImpl.l(d2_2.f) as v2.b_2
                var positionHolder = composerImpl.I()
                if (positionHolder === empty) {
                    // One position holder is created per slot and shared by both callbacks below,
                    // so they always see the same position value.
                    positionHolder = o4_2.M0(v2.j_2(0L), v3_2.a)
                    composerImpl.c0(positionHolder)
                }
                val position = positionHolder as n1_2
                val selection = captured as i0.t0_2
                val selectionChanged = composerImpl.i(selection)
                var onDismiss = composerImpl.I()
                if (selectionChanged || onDismiss === empty) {
                    onDismiss = s.u0_2(selection, 4, position)
                    composerImpl.c0(onDismiss)
                }
                val dismiss = onDismiss as Function0<*>
                val densityChanged = composerImpl.g(density)
                var onPositioned = composerImpl.I()
                if (densityChanged || onPositioned === empty) {
                    onPositioned = i0.y0_2(density, position, 1)
                    composerImpl.c0(onPositioned)
                }
                val positioned = onPositioned as Function1<*, *>
                i0.j0_2.a
                val result = o4_2.U(modifier, s.c1_2(dismiss, 3, positioned))
                composerImpl.q(false)
                return result
            }
        }
    }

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
                    placeable.a_5
                    throw NullPointerException()
                }
                return scope.v(placeable.a_5, placeable.b, emptyMap<Any?, Any?>(), a0_2(placeable, 0))
            }
            else -> {
                // Packed minimum size: width in the high 32 bits, height in the low 32 bits.
                val minSize = (captured as c2_2).f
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
            // Cases 0, 1 and 3 measure; p3 is unwrapped to its Long constraints first.
            0, 1, 3 -> return measure(p1 as y1.o0_2, p2 as y1.l0, (p3 as v2.a_2).a)
            // Case 5 reaches the final branch of buildModifier; cases 0, 1 and 3 never call it.
            2, 4, 5 -> {
                val modifier = p1 as c1.r_2
                val composer = p2 as q0.p_2
                (p3 as Number).toInt()
                return buildModifier(modifier, composer)
            }
            6 -> {
                val updaterComposer = (p1 as t2_2).a
                val composer = p2 as q0.p_2
                (p3 as Number).toInt()
                val compositeKeyHash = (composer as q0.t_2).P
                val materialized = o4_2.G0(composer, captured as c1.r_2)
                val target = updaterComposer as q0.t_2
                target.T(509942095)
                o4_2.Y0(target, materialized, a2.k_2.d)
                val setKeyHash = a2.k_2.g
                // The hash is written again when target.O is set or the stored value differs from
                // compositeKeyHash.
                if (target.O || target.I() != compositeKeyHash) {
                    h_2.x(compositeKeyHash, target, compositeKeyHash, setKeyHash)
                }
                target.q(false)
                return Unit
            }
            7 -> {
                val composer = p2 as q0.p_2
                val changed = (p3 as Number).toInt()
                // Returns early without drawing only when these masked flags equal 16 and y() is
                // true.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as q0.t_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return Unit
                    }
                }
                val text = captured as String
                // A combining overline marks the character that follows it.
                var overlined = false
                for (index in 0 until text.length) {
                    val ch = text[index]
                    val composerImpl = composer as q0.t_2
                    // Every character, including the marker, gets one T(970178528) call matched by
                    // q(false).
                    composerImpl.T(970178528)
                    if (ch.toString() == "\u0305") {
                        overlined = true
                    } else {
                        GlyphKt.Glyph(null, ch, overlined, composerImpl, 0, 1)
                        overlined = false
                    }
                    composerImpl.q(false)
                }
                return Unit
            }
            else -> {
                val composer = p2 as q0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as q0.t_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return Unit
                    }
                }
                o2_2.b(captured as p2_2, null, null, null, null, false, null, composer, 0, 126)
                return Unit
            }
        }
    }
}
