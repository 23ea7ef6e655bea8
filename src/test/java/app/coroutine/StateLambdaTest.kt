/*
 * Checks StateLambda built with several different argument lists, and CoroutineTask running a
 * ScopeUpdateScopeImpl. StateLambda is given a state owner, an entry holder, a text field with an
 * input service, and a navigator in turn. The test reads back the states, entries, sessions and
 * navigation records each one changes. The coroutine test checks the registration, the stored and
 * resumed result, and that the mutex ends unlocked even when the block throws.
 */
package app.coroutine

import androidx.compose.runtime.mutableStateOf
import effects.DisposeAction
import foundation.EntryHolder
import foundation.EntryOptions
import foundation.EntrySource
import input.InputOptions
import input.InputService
import input.InputValue
import kotlinx.coroutines.runBlocking
import layout.LayoutInfo
import navigation.NavDestinationHolder
import navigation.NavEntry
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import runtime.StateScope
import textfield.FieldState
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class StateLambdaTest {
    private val scope = object : StateScope {}

    @Test
    fun stateLambdaKindsUpdateStatesReplaceEntriesStartInputAndNavigate() {
        val holder = StateHolder(mutableStateOf(0))
        val root = StateHolder(mutableStateOf(0))
        // The owner doubles the applied value, so the 3 applied below becomes 6 in both the holder
        // and the root.
        val owner = StateOwner(holder) { (it as Int) * 2 }
        var callbacks = 0
        val flag = Ref.BooleanRef()
        val update = StateLambda(owner, root, { _: StateOwner -> callbacks++ }, flag, 0)
        val changing = StateApplyScope(mutableStateOf(3))
        // A changing value of 3 sets both states to 6, runs the callback once, applies once and
        // sets the flag.
        update.invoke(changing)
        assertEquals(listOf(6, 6, 1, 1), listOf(holder.state.value, root.state.value, callbacks, changing.applied))
        assertTrue(flag.element)
        flag.element = false
        val same = StateApplyScope(mutableStateOf(0))
        // A value of 0 leaves the root at 6 and applies nothing. The callback still runs, making 2
        // calls, and the flag stays false.
        update.invoke(same)
        assertEquals(listOf(6, 2, 0), listOf(root.state.value, callbacks, same.applied))
        assertFalse(flag.element)

        val entries = EntryHolder()
        val source = EntrySource()
        // The returned DisposeAction holds the entry holder, whose entry now points at the given
        // source.
        val disposal = StateLambda(entries, source, LayoutInfo(), EntryOptions(), 1).invoke(scope) as DisposeAction
        assertSame(source, entries.entry!!.source)
        assertSame(entries, disposal.holder)

        val service = InputService()
        // With false as its first argument, the field state starts no session on the platform
        // service.
        StateLambda(FieldState(false, "in", "change", "action"), service, InputValue(), InputOptions(), 2).invoke(scope)
        assertTrue(service.platformService.started.isEmpty())
        val field = FieldState(true, "in", "change", "action")
        // With true, exactly one session starts, and the service's current session is the field's
        // session.
        StateLambda(field, service, InputValue(), InputOptions(), 2).invoke(scope)
        // The third argument of the started call is the session callback. Its session reference
        // must hold that same session.
        val callback = service.platformService.started.single()[2] as effects.SessionCallback
        assertSame(field.session, service.currentSession.get())
        assertSame(field.session, callback.session.element)

        val navigator = Navigator()
        val destination = NavDestinationHolder()
        val entry = NavEntry()
        // Navigating sets the flag and records the destination, the null argument, the entry and
        // an empty list.
        StateLambda(flag, navigator, destination, null).invoke(entry)
        assertTrue(flag.element)
        assertEquals(listOf(destination, null, entry, emptyList<NavEntry>()), navigator.navigations.single())
    }

    @Test
    fun coroutineTaskRegistersStoresResumesOnceAndAlwaysUnlocks() = runBlocking {
        // The block's "result" must end up both in source.value and in the resumed continuation.
        val source = ScopeUpdateScopeImpl("block") { "result" }
        var resumed: Any? = null
        source.continuation = Continuation(EmptyCoroutineContext) { resumed = it.getOrNull() }
        CoroutineTask(source).run()
        // The last registration holds the source, Targets.callback and the "block" label.
        assertEquals(listOf(source, Targets.callback, "block"), ScopeRegistry.lazy.value.registered.last())
        assertEquals(listOf("result", "result"), listOf(source.value, resumed))
        // The continuation is cleared after it resumes, so it cannot resume twice.
        assertNull(source.continuation)
        assertFalse(source.mutex.isLocked)

        val failing = ScopeUpdateScopeImpl(null) { throw IllegalStateException() }
        // Even when the block throws, the mutex is released. runCatching keeps the throw from
        // failing the test.
        runCatching { CoroutineTask(failing).run() }
        assertFalse(failing.mutex.isLocked)
    }
}
