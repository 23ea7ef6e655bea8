/*
 * Drives a Recomposer through one frame at a time by invoking MonthItemsOrFrameLambda with frame
 * time 7L, then checks the counters that the compositions and the recomposer record. The fields
 * modified, toRecompose and toApply are passed to every frame of a test, so later frames see what
 * earlier ones left in them. The other sets and the list are built fresh for each call. The first
 * test runs three frames in a row and finally checks that the shared collections end empty.
 */
package app.compose.ui

import collection.MutableScatterSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.CompositionImpl
import runtime.ControlledComposition
import runtime.Recomposer

@RunWith(RobolectricTestRunner::class)
class RecomposerFrameTest {
    /**
     * JUnit builds a new instance for each test method, so this state carries across frames within
     * one test but never between the two tests.
     */
    private val modified = MutableScatterSet<Any>()
    private val toRecompose = mutableListOf<ControlledComposition>()
    private val toApply = mutableListOf<ControlledComposition>()

    /**
     * The modifiedView property is initialised by the time this method is called, even though it
     * is declared below it.
     */
    private fun frame(recomposer: Recomposer) = MonthItemsOrFrameLambda(
        recomposer, modified, MutableScatterSet<Any>(), toRecompose, mutableListOf<Any?>(), MutableScatterSet<Any>(),
        toApply, MutableScatterSet<Any>(), modifiedView, 1
    ).invoke(7L)

    // The set view of the modified values that the frame checks observers against.
    private val modifiedView = object : AbstractSet<Any?>() {
        // Slots of elements may be null, and they are skipped here and in iterator, so size and
        // iteration always agree.
        override val size get() = modified.elements.count { it != null }
        override fun iterator() = modified.elements.filterNotNull().iterator()
    }

    @Test
    fun frameRecomposesOnceAppliesThenCompletesAndRecoversFromFailures() {
        // With this flag set, the frame time reaches broadcastFrameClock, which is checked as
        // listOf(7L) below.
        val recomposer = Recomposer(hasBroadcastFrameClockAwaiters = true)
        val writer = CompositionImpl(observed = setOf("x"), writes = setOf("x"))
        // The reader observes the "x" that the writer writes, so it is recomposed once through
        // that write. With hasChanges = false it is never applied.
        val reader = CompositionImpl(observed = setOf("x"), hasChanges = false)
        val inserted = CompositionImpl()
        recomposer.compositions += listOf(writer, reader, inserted)
        // Only the writer starts out invalidated. The reader reaches recomposition solely through
        // the value it observes.
        recomposer.compositionInvalidations.add(writer)
        recomposer.awaitingInsert += inserted
        // A successful frame clears this leftover error, as assertNull checks below.
        recomposer.errorState = Exception("earlier")

        frame(recomposer)
        assertEquals(listOf(7L), recomposer.broadcastFrameClock.frames)
        assertEquals(0, recomposer.compositionInvalidations.size)
        // The counts run in the order writer, reader, inserted. The inserted composition is never
        // recomposed or applied normally; it is only late-applied and completed.
        assertEquals(listOf(1, 1, 0), listOf(writer, reader, inserted).map { it.recomposes })
        assertEquals(listOf(1, 0, 0), listOf(writer, reader, inserted).map { it.applies })
        assertEquals(1, inserted.lateApplies)
        assertEquals(listOf(1, 0, 1), listOf(writer, reader, inserted).map { it.completions })
        assertEquals(1, recomposer.stateUpdates)
        assertNull(recomposer.errorState)

        // Each failing frame adds its error with a flag: true for the recompose failure and false
        // for the apply failure. Neither failure adds to stateUpdates.
        val recomposeError = IllegalStateException("recompose")
        val applyError = IllegalStateException("apply")
        recomposer.compositionInvalidations.add(CompositionImpl(recomposeFailure = recomposeError))
        frame(recomposer)
        recomposer.compositionInvalidations.add(CompositionImpl(applyFailure = applyError))
        frame(recomposer)
        assertEquals(listOf(recomposeError to true, applyError to false), recomposer.errors)
        // After the failed frames the shared lists and the modified set are empty again.
        assertTrue(toRecompose.isEmpty() && toApply.isEmpty() && !modified.isNotEmpty())
        assertEquals(1, recomposer.stateUpdates)
    }

    @Test
    fun frameCarriesMoreCompositionsThanASetFirstHolds() {
        // Nine invalidated and eight inserted compositions. Every one of them must come out
        // recomposed or late-applied, and completed, exactly once, with no error recorded.
        val recomposer = Recomposer()
        val invalidated = List(9) { CompositionImpl() }
        val inserted = List(8) { CompositionImpl() }
        invalidated.forEach { recomposer.compositionInvalidations.add(it) }
        recomposer.awaitingInsert.addAll(inserted)

        frame(recomposer)
        assertEquals(emptyList<Any>(), recomposer.errors)
        assertTrue(invalidated.all { it.recomposes == 1 && it.applies == 1 && it.completions == 1 })
        assertTrue(inserted.all { it.lateApplies == 1 && it.completions == 1 })
    }
}
