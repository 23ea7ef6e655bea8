/*
 * Drives DispatchLambda, selected by its integer second argument, over many kinds of receivers and
 * checks what each invocation does to them. The tests cover handle installation and removal and
 * component callback registration, failure handling that keeps a cause and adds suppressed errors,
 * text value updates and context-menu items, key and touch input, and span layout, placement and
 * drawing. Robolectric supplies the application context, the clipboard, key events and input
 * devices. Each test builds its receiver, invokes the lambda with an event or null, and reads back
 * plain fields or recorded lists.
 */
package app.dispatch

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import e0.a1_2
import e0.i1_2
import e0.m0_2
import o2.h0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.InputDeviceBuilder
import s7.b_2.p
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a value from text with start and end packed by p and 4 as the last argument. Values
     * built this way are compared by equality below.
     */
    private fun value(text: String, start: Int, end: Int) = h0_2(text, p(start, end), 4)

    @Test
    fun handlesInstallOnceRemoveBeforeAndRegisterOnTheApplication() {
        val holder = x.x1_2()
        val view = View(context)
        // The listener count is read first, so the check below needs exactly one more listener.
        val installed = t3.i0_2.listeners.size
        val handle = DispatchLambda(holder, 4, view).invoke(null) as r.z1_2
        // A second invoke on the same holder adds no further listener. holder.s ends at 2 and the
        // handle's kind is 3.
        DispatchLambda(holder, 4, view).invoke(null)
        assertEquals(listOf(installed + 1, 2, 3), listOf(t3.i0_2.listeners.size, holder.s, handle.kind))

        val registry = a0.u0_2().apply { c += "entry" }
        // With 7, the entry is removed from registry.c and a handle of kind 4 is returned.
        assertEquals(4, (DispatchLambda(registry, 7, "entry").invoke(null) as r.z1_2).kind)
        assertTrue(registry.c.isEmpty())

        val registered = mutableListOf<ComponentCallbacks>()
        // Registration is captured on this wrapper, which stands as the activity's application
        // context.
        val application = object : ContextWrapper(context) {
            override fun registerComponentCallbacks(callback: ComponentCallbacks) {
                registered += callback
            }
        }
        val activity = object : ContextWrapper(context) {
            override fun getApplicationContext() = application
        }
        val callbacks = b2.g1_2()
        // The handle targets the activity itself, while the callbacks are registered on its
        // application context.
        assertSame(activity, (DispatchLambda(activity, 3, callbacks).invoke(null) as r.z1_2).target)
        assertEquals(listOf(callbacks), registered)
    }

    @Test
    fun failuresKeepTheCauseAndRemoveWaiters() {
        // fail runs 24 with the stored cause against an error and returns the receiver, so d and
        // r.state can be read.
        fun fail(cause: Throwable?, error: Throwable) = q0.m2_2().also { DispatchLambda(it, 24, cause).invoke(error) }
        val error = IllegalStateException()
        val cause = RuntimeException()
        assertEquals(null, fail(null, error).d)
        // A CancellationException keeps the stored cause and leaves its suppressed list empty.
        assertSame(cause, fail(cause, CancellationException()).d)
        assertTrue(cause.suppressed.isEmpty())
        val failed = fail(cause, error)
        // Any other error, with a cause present, keeps the cause, moves the state to ShutDown and
        // adds the error as suppressed.
        assertEquals(listOf(cause, q0.h2_2.ShutDown), listOf(failed.d, failed.r.state))
        assertEquals(listOf(error), cause.suppressed.toList())

        val clock = q0.i_2()
        val (first, last) = List(2) { q0.h_2() }.also { clock.d += it }
        // f starts at 5. Removing the first of two entries leaves it at 5, and removing the last
        // one resets it to 0.
        clock.f.set(5)
        DispatchLambda(clock, 22, first).invoke(null)
        assertEquals(5, clock.f.get())
        DispatchLambda(clock, 22, last).invoke(null)
        assertEquals(0, clock.f.get())
        val latch = q0.d1_2().apply { b += fb.g_2() }
        // With 23, the given element is removed from latch.b.
        DispatchLambda(latch, 23, latch.b[0]).invoke(null)
        assertTrue(latch.b.isEmpty())
    }

    @Test
    fun valuesTextAndContextMenuFollowTheState() {
        val seen = mutableListOf<h0_2>()
        // With 8, a new value reaches the callback only if it differs from the current one: "a" to
        // "a" records nothing, and "a" to "b" is recorded.
        DispatchLambda(value("a", 0, 0), 8, { it: h0_2 -> seen += it }).invoke(value("a", 0, 0))
        DispatchLambda(value("a", 0, 0), 8, { it: h0_2 -> seen += it }).invoke(value("b", 0, 0))
        assertEquals(listOf(value("b", 0, 0)), seen)

        val session = a1_2.InputSessionHolder()
        val withSession = a1_2(m0_2.None, null, a1_2.EditProcessor(value("old", 3, 3)), session) { seen += it }
        // Committing "abc" puts the cursor at its end, (3, 3). The value reaches the callback in
        // both cases, and with a session it is also sent to that session.
        assertEquals(true, DispatchLambda(withSession, 9, null).invoke(i2.e_2("abc")))
        assertEquals(listOf(value("abc", 3, 3)), session.updates)
        val direct = a1_2(m0_2.None, null, a1_2.EditProcessor(value("", 0, 0)), null) { seen += it }
        assertEquals(true, DispatchLambda(direct, 9, null).invoke(i2.e_2("xy")))
        assertEquals(listOf(value("b", 0, 0), value("abc", 3, 3), value("xy", 2, 2)), seen)

        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        // A clip is on the system clipboard, so Paste can be enabled where the state allows it.
        clipboard.setPrimaryClip(ClipData.newPlainText("clip", "x"))
        // menu runs 14 and maps each menu item to its enabled state.
        fun menu(manager: i0.t0_2) = t.i_2().also { DispatchLambda(manager, 14, t.n_2()).invoke(it) }
            .items.associate { it.first.item to it.second }
        assertEquals(
            mapOf(i1_2.Cut to true, i1_2.Copy to true, i1_2.Paste to true, i1_2.SelectAll to true),
            menu(i0.t0_2(value("hello", 1, 3), true, b2.k_2(clipboard)))
        )
        // With the full selection 0..5 and false as the second argument, only Copy stays enabled.
        assertEquals(
            mapOf(i1_2.Cut to false, i1_2.Copy to true, i1_2.Paste to false, i1_2.SelectAll to false),
            menu(i0.t0_2(value("hello", 0, 5), false, b2.k_2(clipboard)))
        )
        // With null in place of the clipboard wrapper, Paste is disabled.
        assertEquals(false, menu(i0.t0_2(value("hello", 2, 2), true, null))[i1_2.Paste])
    }

    @Test
    fun keysCountFromADpadAndTouchIsDecidedOnDown() {
        val manager = i0.t0_2(value("", 0, 0), true, null)
        fun back(state: m0_2) = DispatchLambda(a1_2(state, null, a1_2.EditProcessor(value("", 0, 0)), null) {}, 10, manager)
            .invoke(t1.b_2(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        // A back key-up is handled in the Selection state but not in the Cursor state, and only
        // the handled one counts an exit.
        assertEquals(listOf(true, false), listOf(back(m0_2.Selection), back(m0_2.Cursor)))
        assertEquals(1, manager.exits)

        fun device(id: Int) = InputDeviceBuilder.newBuilder().setId(id).setSources(InputDevice.SOURCE_DPAD).build()
        val focus = androidx.compose.ui.focus.b_2()
        val keyboard = b2.f2_2()
        val state = a1_2(m0_2.None, keyboard, a1_2.EditProcessor(value("", 0, 0)), null) {}
        fun key(code: Int, device: InputDevice? = device(7), source: Int = InputDevice.SOURCE_DPAD) =
            DispatchLambda(focus, 11, state).invoke(
                t1.b_2(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, 0, 0, 0, 0, source).also { shadowOf(it).setDevice(device) })
            )
        // Android key codes 19 to 23 are DPAD up, down, left, right and center. A letter key is
        // not handled.
        val codes = listOf(19, 20, 21, 22, 23, KeyEvent.KEYCODE_A)
        assertEquals(listOf(true, true, true, true, true, false), codes.map { key(it) })
        // Up, down, left and right become moves 5, 6, 3 and 4, and center shows the keyboard once.
        assertEquals(listOf(5, 6, 3, 4), focus.moves)
        assertEquals(1, keyboard.shows)
        // A keyboard source, a missing device, or device id -1 each leaves the key unhandled.
        val ignored = listOf(key(19, source = InputDevice.SOURCE_KEYBOARD), key(19, device = null), key(19, device = device(-1)))
        assertEquals(listOf(false, false, false), ignored)

        val filter = v1.c0_2()
        val answers = mutableListOf(true, false, false)
        // filter.b reads 2 after a down and a move, and 3 after a second down.
        val touch = DispatchLambda(filter, 28, v1.d0_2 { answers.removeAt(0) })
        touch.invoke(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        touch.invoke(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 0f, 0))
        assertEquals(2, filter.b)
        touch.invoke(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(3, filter.b)
    }

    @Test
    fun layoutAndDrawingPlaceSpansItemsAndClippedLabels() {
        // Sizes 2, 1 and 3 give p(0, 2), p(2, 1) and p(3, 3), so each start is the sum of the
        // sizes before it. Indices count on from the line's 10.
        val line = z.i0_2(listOf(z.i0_2.Line(10, listOf(z.d_2(2), z.d_2(1), z.d_2(3)))))
        val spans = DispatchLambda(line, 5, z.t_2()).invoke(0) as List<*>
        assertEquals(listOf(10 to p(0, 2), 11 to p(2, 1), 12 to p(3, 3)), spans.map { (it as Pair<*, *>).first to (it.second as v2.a_2).a })

        val placeable = y1.a1_2(30, 20)
        val reversed = z.y_2(100, listOf(placeable), true, p(5, 10), true, p(1, 1))
        val scope = y1.z0_2()
        val invalidator = q0.n1_2(null, null)
        // Placing the reversed item records one update of 0 on j and one read of the invalidator.
        DispatchLambda(listOf(reversed), 6, invalidator).invoke(scope)
        assertEquals(listOf(placeable to p(6, 71)), scope.placed)
        assertEquals(listOf(listOf(0), 1), listOf(reversed.j.updates, invalidator.reads))
        // With Int.MIN_VALUE as the first argument, placing throws IllegalArgumentException.
        val unplaced = z.y_2(Int.MIN_VALUE, listOf(placeable), true, 0L, false, 0L)
        assertTrue(runCatching { DispatchLambda(listOf(unplaced), 6, invalidator).invoke(scope) }.exceptionOrNull() is IllegalArgumentException)

        // draw records canvas ops for a size of 200 by 100, with the floats passed as raw bits
        // inside p.
        fun draw(direction: v2.k_2, labelWidth: Float) = a2.k0(direction, 1f, p(200f.toRawBits(), 100f.toRawBits())).also {
            val label = { i1.f_2(p(labelWidth.toRawBits(), 20f.toRawBits())) }
            DispatchLambda(label, 18, x.h1_2(16f, 16f)).invoke(it)
        }.ops
        // A 50-wide label clips from 12 to 70 left to right, and the mirror clips right to left:
        // 200 − 70 = 130 and 200 − 12 = 188.
        assertEquals(listOf("save", "clip(12.0, -10.0, 70.0, 10.0)", "content", "restore"), draw(v2.k_2.Ltr, 50f))
        assertEquals("clip(130.0, -10.0, 188.0, 10.0)", draw(v2.k_2.Rtl, 50f)[1])
        // A zero-width label draws only the content, with no save, clip or restore.
        assertEquals(listOf("content"), draw(v2.k_2.Ltr, 0f))

        val brush = j1.l0()
        val outlined = a2.k0(v2.k_2.Ltr, 1f, 0L)
        // Both 0 and 1 draw the content first and then the brush.
        DispatchLambda(j1.h0_2(brush), 0, j1.p_2()).invoke(outlined)
        DispatchLambda(brush, 1, j1.p_2()).invoke(outlined)
        assertEquals(listOf("content", brush, "content", brush), outlined.ops)
    }
}
