/*
 * Packs many small callbacks into one function object: the constructor stores two captured values
 * and an integer kind, and invoke switches on kind to cast the argument and both captures to the
 * types that body expects. Several kinds share a helper (drawContent, placeItems, handleKeyEvent,
 * createHandle, handleFailure), and each helper switches on kind again to pick its branch, so a
 * kind must be routed the same way in both places. Kinds with no branch in invoke reach
 * createHandle, and there any kind other than 4, 7 or 12 registers component callbacks on the
 * application context. No state is kept beyond the three constructor fields and what the captured
 * objects hold.
 */
package app.dispatch

import android.content.Context
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/** Lambda shared by several call sites; [kind] selects the body that runs. */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns the branch's value, which is Unit for branches that call a Unit helper. Every branch
     * casts its inputs, so pairing a kind with the wrong argument or captures throws
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> drawContent(p1 as l1.e_2)
            1 -> drawContent(p1 as l1.e_2)
            2 -> handleFailure(p1 as Throwable?)
            4 -> createHandle()
            5 -> {
                // Builds one pair per span of the line at lineIndex. Keys start at line.a and rise
                // by one per span, and each constraint is requested with the running start and the
                // span's own width. Example: line.a = 10 and widths [2, 1] give (10, constraints
                // for 0, 2) and (11, constraints for 2, 1).
                val lineIndex = (p1 as Number).toInt()
                val line = (first as z.i0_2).a(lineIndex)
                val spans = line.b
                val list = ArrayList<Pair<Int, v2.a_2>>(spans.size)
                val constraintsProvider = second as z.t_2
                val spanCount = spans.size
                var position = line.a
                var index = 0
                var startSpan = 0
                while (index < spanCount) {
                    val span = (spans.get(index) as z.d_2).a.toInt()
                    val constraints = constraintsProvider.a(startSpan, span)
                    list.add(Pair(position, v2.a_2(constraints)))
                    position += 1
                    // The start accumulates widths, so each span begins where the previous one
                    // ended.
                    startSpan += span
                    index += 1
                }
                // The list is sized to the span count up front, and an empty span list yields an
                // empty list.
                list
            }
            6 -> placeItems(p1 as y1.z0_2)
            7 -> createHandle()
            8 -> {
                // The callback runs only when the new value differs from first under equals. A
                // repeated equal value is dropped, and a null first always counts as different.
                val value = p1 as o2.h0_2
                if ((first as o2.h0_2?) != value) {
                    @Suppress("UNCHECKED_CAST")
                    (second as (o2.h0_2) -> Any?).invoke(value)
                }
                Unit
            }
            9 -> {
                val text = p1 as i2.e_2
                val state = first as e0.a1_2
                val session = state.e
                val onValueChange = state.t
                // applied stays null when there is no session, and that null selects the fallback
                // below.
                var applied: Boolean? = null
                if (session != null) {
                    // The two commands are applied to state.d, and the resulting value is both
                    // handed to the session and reported through onValueChange.
                    val commands = j8.u1_2.r0(arrayOf<o2.i_2>(o2.f_2(), o2.a_2(text, 1)))
                    val newValue = state.d.a(commands)
                    session.a(null, newValue)
                    onValueChange.invoke(newValue)
                    applied = true
                }
                // Without a session, the reported value is built from the text's string, with its
                // length passed as both arguments to s7.b_2.p. For example, "abc" gives (3, 3).
                // The branch returns true on either path.
                if (applied == null) {
                    val str = text.a
                    val length = str.length
                    onValueChange.invoke(o2.h0_2(str, s7.b_2.p(length, length), 4))
                }
                true
            }
            10 -> return handleKeyEvent((p1 as t1.b_2).a)
            11 -> return handleKeyEvent((p1 as t1.b_2).a)
            12 -> createHandle()
            13 -> {
                val change = p1 as v1.t_2
                val observer = first as i0.l_2
                val adjustment = second as i0.t_2
                // change.a() runs only when observer.b returns true for change.c and the captured
                // adjustment.
                if (observer.b(change.c, adjustment)) change.a()
                Unit
            }
            14 -> {
                val menuBuilder = p1 as t.i_2
                val manager = first as i0.t0_2
                // hasSelection is the negation of i2.j0_2.b on manager.l().b. Cut also requires
                // editable to be true, while Copy depends on hasSelection alone.
                val hasSelection = !i2.j0_2.b(manager.l().b)
                val menuState = second as t.n_2
                val editable = manager.k
                val canCut = hasSelection && editable.getValue() as Boolean
                t.i_2.b(menuBuilder, q.k_2(5, e0.i1_2.Cut), canCut, i0.x0_2(menuState, manager, 0))
                t.i_2.b(menuBuilder, q.k_2(5, e0.i1_2.Copy), hasSelection, i0.x0_2(menuState, manager, 1))
                var canPaste = false
                if (editable.getValue() as Boolean) {
                    val clipboard = manager.g
                    if (clipboard != null) {
                        val description = (clipboard as b2.k_2).a.getPrimaryClipDescription()
                        if (description != null) {
                            if (description.hasMimeType("text/*")) {
                                canPaste = true
                            }
                        }
                    }
                }
                t.i_2.b(menuBuilder, q.k_2(5, e0.i1_2.Paste), canPaste, i0.x0_2(menuState, manager, 2))
                // Select all is enabled when i2.j0_2.c(manager.l().b) differs from the length of
                // manager.l().a.a. Each entry gets an i0.x0_2 with its own index from 0 to 3, so
                // one class serves all four actions.
                t.i_2.b(menuBuilder, q.k_2(5, e0.i1_2.SelectAll), i2.j0_2.c(manager.l().b) != manager.l().a.a.length, i0.x0_2(menuState, manager, 3))
                Unit
            }
            15 -> {
                // A null capture becomes the text "null" under string concatenation, so this never
                // throws on null.
                g2.u_2.e(p1 as g2.w_2, (first as String?) + ", " + (second as String?))
                Unit
            }
            17 -> {
                // Reads five positional elements. Elements 0 and 1 are nullable Longs, elements 2
                // and 3 are Ints passed to ab.d_2 with 1, and element 4 is an Int. A shorter list
                // throws IndexOutOfBoundsException.
                val list = p1 as List<*>
                val start = list.get(0) as Long?
                val end = list.get(1) as Long?
                val range = ab.d_2(list.get(2) as Int, list.get(3) as Int, 1)
                return n0.q2_2(start, end, range, list.get(4) as Int, first as n0.r0_2, second as Locale)
            }
            18 -> drawContent(p1 as l1.e_2)
            19 -> {
                val insets = p1 as x.w1_2
                val holder = first as o0.s_2
                val baseInsets = second as x.w1_2
                // Stores in holder.a the x.d0_2 built from the captured base insets and the
                // incoming insets, replacing any earlier value.
                holder.a.setValue(x.d0_2(baseInsets, insets))
                Unit
            }
            20 -> {
                // Kind 21 below creates this kind with the computed outline as first and the fill
                // as second.
                androidx.compose.ui.graphics.a_2.n(p1 as l1.h_2, first as j1.k0, (second as j1.v_2).a())
                Unit
            }
            21 -> {
                val cacheScope = p1 as g1.d_2
                // The outline is computed once from the cache scope's size, its layout direction
                // and the scope itself. It is then captured in a kind 20 lambda passed to
                // cacheScope.b, so later calls of that lambda reuse it instead of recomputing it.
                val outline = (first as j1.q0_2).a(cacheScope.a.c(), cacheScope.a.getLayoutDirection(), cacheScope)
                val fill = second as j1.v_2
                return cacheScope.b(q.t0_2(10, DispatchLambda(outline, 20, fill)))
            }
            22 -> handleFailure(p1 as Throwable?)
            23 -> handleFailure(p1 as Throwable?)
            24 -> handleFailure(p1 as Throwable?)
            25 -> {
                (first as q0.a0_2).A(p1)
                val tracker = second as o.f0_2?
                tracker?.d(p1)
                Unit
            }
            26 -> placeItems(p1 as y1.z0_2)
            27 -> placeItems(p1 as y1.z0_2)
            28 -> {
                val motionEvent = p1 as MotionEvent
                // Only the down event's result decides filter.b (2 if handled, 3 if not). Later
                // events are forwarded and their result ignored.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    val filter = first as v1.c0_2
                    // Both paths require second's b to be set before any event arrives. A null b
                    // throws UninitializedPropertyAccessException.
                    val onTouchEvent = (second as v1.d0_2).b
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    filter.b = if (onTouchEvent.invoke(motionEvent) as Boolean) 2 else 3
                } else {
                    val onTouchEvent = (second as v1.d0_2).b
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    onTouchEvent.invoke(motionEvent)
                }
                Unit
            }
            else -> createHandle()
        }
    }

    /**
     * Only kind 10 has its own branch, and every other kind, such as 11, takes the D-pad branch.
     * Every path returns a non-null Boolean.
     */
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean? {
        return when (kind) {
            10 -> {
                // Back is consumed only while the state is in Selection.
                if ((first as e0.a1_2).a() == e0.m0_2.Selection &&
                    keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                    e9.f_2.a0(androidx.compose.ui.input.key.a_2.b(keyEvent), 1)) {
                    (second as i0.t0_2).g(null)
                    true
                } else {
                    false
                }
            }
            else -> {
                val device = keyEvent.getDevice()
                var handled = false
                // Only a physical device that has the D-pad source counts, and events whose source
                // is exactly the keyboard source are ignored.
                if (device != null &&
                    device.supportsSource(InputDevice.SOURCE_DPAD) &&
                    !device.isVirtual() &&
                    e9.f_2.a0(androidx.compose.ui.input.key.a_2.b(keyEvent), 2) &&
                    keyEvent.getSource() != InputDevice.SOURCE_KEYBOARD) {
                    // Up, down, left and right call d with 5, 6, 3 and 4, and handled takes the
                    // Boolean that d returns. Center calls b on state.c when c is present and
                    // reports true even when c is null.
                    handled = if (kotlin.jvm.internal.j_2.m(KeyEvent.KEYCODE_DPAD_UP, keyEvent)) {
                        (first as androidx.compose.ui.focus.b_2).d(5)
                    } else if (kotlin.jvm.internal.j_2.m(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent)) {
                        (first as androidx.compose.ui.focus.b_2).d(6)
                    } else if (kotlin.jvm.internal.j_2.m(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent)) {
                        (first as androidx.compose.ui.focus.b_2).d(3)
                    } else if (kotlin.jvm.internal.j_2.m(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent)) {
                        (first as androidx.compose.ui.focus.b_2).d(4)
                    } else if (kotlin.jvm.internal.j_2.m(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent)) {
                        ((second as e0.a1_2).c as b2.f2_2?)?.b()
                        true
                    } else {
                        false
                    }
                }
                // Stays false for a null or virtual device, a device without D-pad support, a
                // key-type check that fails, a source equal to SOURCE_KEYBOARD, or an unlisted key
                // code.
                handled
            }
        }
    }

    /**
     * Each branch performs its side effect at once and then returns r.z1_2, built from the same
     * captures and a tag (3, 4, 5 or 6) that differs per branch.
     */
    fun createHandle(): q0.s0_2 {
        return when (kind) {
            4 -> {
                val holder = first as x.x1_2
                val view = second as View
                // holder.s counts calls, and the listener setup runs only while s is 0. For
                // example, three calls run the setup once and leave s at 3.
                if (holder.s == 0) {
                    val insetsListener = holder.t
                    t3.i0_2.u(view, insetsListener)
                    // When the view is not attached, the insets request is skipped here, and the
                    // listener added next receives attach-state callbacks.
                    if (view.isAttachedToWindow()) view.requestApplyInsets()
                    view.addOnAttachStateChangeListener(insetsListener)
                    t3.t0_2.s(view, insetsListener)
                }
                holder.s += 1
                r.z1_2(holder, 3, view)
            }
            7 -> {
                val registry = first as a0.u0_2
                // The removal happens immediately, before the returned object is built.
                registry.c.remove(second)
                r.z1_2(registry, 4, second)
            }
            12 -> {
                val state = first as q0.n1_2
                r.z1_2(state, 5, second as w.l_2)
            }
            else -> {
                val context = first as Context
                // Callbacks are registered on the application context, and the returned object
                // captures the original context and callbacks.
                val applicationContext = context.getApplicationContext()
                val callbacks = second as b2.g1_2
                applicationContext.registerComponentCallbacks(callbacks)
                r.z1_2(context, 6, callbacks)
            }
        }
    }

    /**
     * Kinds 2, 22 and 23 ignore the error argument.
     */
    fun handleFailure(error: Throwable?) {
        when (kind) {
            2 -> (first as w.l_2).c(second as w.j_2)
            22 -> releaseEntry()
            23 -> removeEntry()
            else -> {
                val owner = first as q0.m2_2
                val cause = second as Throwable?
                synchronized(owner.b) {
                    // Under owner.b, owner.d becomes null when cause is null. Otherwise it becomes
                    // cause, and error is attached to it through e9.f_2.p unless error is null or
                    // a CancellationException. Example: cause X and ordinary error Y give p(X, Y)
                    // and d = X. The state is then set to ShutDown.
                    var result = error
                    if (cause == null) {
                        result = null
                    } else {
                        if (error is CancellationException) result = null
                        if (result != null) e9.f_2.p(cause, result)
                        result = cause
                    }
                    owner.d = result
                    owner.r.k(q0.h2_2.ShutDown)
                }
            }
        }
    }

    /**
     * Removal and the reset of f to 0 happen under one lock on b, so f is cleared exactly when the
     * collection becomes empty.
     */
    private fun releaseEntry() {
        val frameClock = first as q0.i_2
        val awaiter = second as q0.h_2
        synchronized(frameClock.b) {
            frameClock.d.remove(awaiter)
            if (frameClock.d.isEmpty()) frameClock.f.set(0)
        }
    }

    /**
     * Removal happens under latch.a, the same object other code must lock to touch latch.b.
     */
    private fun removeEntry() {
        val latch = first as q0.d1_2
        val waiter = second as fb.g_2
        synchronized(latch.a) {
            latch.b.remove(waiter)
        }
    }

    /**
     * Kinds 0 and 1 draw b() first and then call l1.g_2.e over it. They differ only in whether
     * first is unwrapped through .a.
     */
    fun drawContent(scope: l1.e_2) {
        when (kind) {
            0 -> {
                val drawScope = scope as a2.k0
                drawScope.b()
                l1.g_2.e(drawScope, (first as j1.h0_2).a, second as j1.p_2, 0.0f, null, 60)
            }
            1 -> {
                val drawScope = scope as a2.k0
                drawScope.b()
                l1.g_2.e(drawScope, first as j1.l0, second as j1.p_2, 0.0f, null, 60)
            }
            else -> {
                // Label size is read from the captured function on every draw, so it tracks
                // changes without recreating this object.
                @Suppress("UNCHECKED_CAST")
                val labelSize = ((first as () -> Any?).invoke() as i1.f_2).a
                val labelWidth = i1.f_2.d(labelSize)
                // A zero or negative label width skips the clip and only calls b().
                if (labelWidth > 0.0f) {
                    val padding = n0.k4_2.a
                    val drawScope = scope as a2.k0
                    val paddingPx = drawScope.t(padding)
                    val startOffset = drawScope.t((second as x.h1_2).d(drawScope.getLayoutDirection())) - paddingPx
                    // Right spans the label plus the start offset plus padding on both sides.
                    // Example: paddingPx 4, startOffset 12 and labelWidth 50 give right = 70.
                    var right = paddingPx * 2.0f + (labelWidth + startOffset)
                    val switchMap = n0.j4_2.`$SwitchMap$v2$k_2`
                    val canvasScope = drawScope.a
                    // When the switch map entry for the direction is 1, the span is mirrored
                    // against the canvas width. With width 200 and right 70, left becomes 130 and
                    // right becomes 200 minus p(startOffset, 0).
                    val left = if (switchMap[drawScope.getLayoutDirection().ordinal] == 1) {
                        i1.f_2.d(canvasScope.c()) - right
                    } else {
                        j8.u1_2.p(startOffset, 0.0f)
                    }
                    if (switchMap[drawScope.getLayoutDirection().ordinal] == 1) {
                        right = i1.f_2.d(canvasScope.c()) - j8.u1_2.p(startOffset, 0.0f)
                    }
                    val labelHeight = i1.f_2.b(labelSize)
                    // The clip is centred on zero vertically, so a height of 20 gives top -10 and
                    // bottom 10.
                    val top = -labelHeight / 2.0f
                    val bottom = labelHeight / 2.0f
                    val drawContext = canvasScope.b
                    // The size is saved and o() is called before drawing. n() and j(previousSize)
                    // run in finally, so restoration happens even when b() throws.
                    val previousSize = drawContext.e()
                    drawContext.a().o()
                    try {
                        drawContext.a.a.a().j(left, top, right, bottom, 0)
                        drawScope.b()
                    } finally {
                        drawContext.a().n()
                        drawContext.j(previousSize)
                    }
                } else {
                    (scope as a2.k0).b()
                }
            }
        }
    }

    /**
     * Kinds other than 6 place first at (0, 0), with second's D, or second's n for kind 26.
     */
    fun placeItems(scope: y1.z0_2) {
        if (kind != 6) {
            if (kind != 26) {
                y1.z0_2.i(scope, first as y1.a1_2, 0, 0, (second as j1.r0_2).D, 4)
            } else {
                y1.z0_2.i(scope, first as y1.a1_2, 0, 0, (second as j1.o_2).n, 4)
            }
        } else {
            val items = first as List<*>
            val size = items.size
            var itemIndex = 0
            while (itemIndex < size) {
                val item = items.get(itemIndex) as z.y_2
                // Throws IllegalArgumentException while item.o still holds Int.MIN_VALUE.
                require(item.o != Int.MIN_VALUE) { "position() should be called first" }
                val placeables = item.g
                val placeableCount = placeables.size
                var index = 0
                while (index < placeableCount) {
                    val placeable = placeables.get(index) as y1.a1_2
                    val vertical = item.c
                    val mainAxisSize = if (vertical) placeable.b else placeable.a_5
                    // The offset packs x in its upper 32 bits and y in its lower 32. When mirrored
                    // with vertical placement, o = 100, y = 10 and size 30 give y = 60.
                    var offset = item.q
                    // item.j.a runs once per placeable index, before that placeable is positioned.
                    item.j.a(index, item.b)
                    if (item.e) {
                        // Mirror the offset along the main axis for reversed layouts
                        val offsetX = if (vertical) {
                            (offset shr 32).toInt()
                        } else {
                            item.o - (offset shr 32).toInt() - mainAxisSize
                        }
                        val offsetY = if (vertical) {
                            item.o - (offset and 0xffffffffL).toInt() - mainAxisSize
                        } else {
                            (offset and 0xffffffffL).toInt()
                        }
                        offset = j8.u1_2.b(offsetX, offsetY)
                    }
                    val position = v2.h_2.c(offset, item.h)
                    // Vertical items are placed through z0_2.j and horizontal ones through z0_2.h,
                    // both at the offset combined with item.h.
                    if (vertical) {
                        y1.z0_2.j(scope, placeable, position)
                    } else {
                        y1.z0_2.h(scope, placeable, position)
                    }
                    index += 1
                }
                itemIndex += 1
            }
            (second as q0.n1_2).getValue()
        }
    }
}
