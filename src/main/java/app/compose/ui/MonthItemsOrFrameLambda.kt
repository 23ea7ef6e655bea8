/*
 * Runs one of two bodies chosen by kind, and the nine captured values mean different things in
 * each. Kind 0 treats its argument as a lazy list scope. It adds one interval of twelve items for
 * each value of a captured IntRange, and each item is drawn by a PagerItemContent built from the
 * next eight values. Any other kind treats its argument as a frame time. It sends the frame to
 * clock awaiters, then runs a loop over the captured work lists: recompose, then inserts, then
 * apply, late apply and completion. On any exception it reports the error, clears every list
 * through RecomposerSupport and ends the frame.
 */
package app.compose.ui

import android.os.Trace
import collection.MutableScatterSet
import date.CalendarDate
import date.CalendarModel
import date.CalendarMonth
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdaImpl
import lazy.DefaultContentType
import lazy.LazyListInterval
import lazy.LazyListIntervalContent
import lazy.LazyListScope
import runtime.CompositionImpl
import runtime.ControlledComposition
import runtime.Recomposer
import runtime.RecomposerSupport
import runtime.SnapshotApply
import snapshots.Snapshots

// Shared body of two lambdas, selected by kind: month items of a list (0) and a recomposer frame (other)
class MonthItemsOrFrameLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val ninth: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Each captured value is cast to the class its kind expects, so a value of the wrong class
     * fails with ClassCastException at its cast rather than earlier.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val listScope = argument as LazyListScope
                val range = first as IntRange
                // Each value of the range yields 12 items. For example, 3..5 gives (5 - 3 + 1) *
                // 12 = 36, and 5..4 gives 0.
                val itemCount = (range.last - range.first + 1) * 12
                // One content object serves every item of the interval; it receives each item's
                // index and works out the month from it.
                val itemContent = PagerItemContent(
                    second as CalendarModel,
                    third as CalendarMonth,
                    fourth as (Long) -> Unit,
                    fifth as CalendarDate,
                    sixth as Long?,
                    seventh as DateFormatter,
                    eighth as SelectableDates,
                    ninth as DatePickerColors
                )
                val content = ComposableLambdaImpl(1137566309, itemContent, true)
                val contentType = DefaultContentType.instance
                // The scope is cast to the interval-content implementation so the interval can be
                // added to its list directly; any other LazyListScope implementation fails here.
                val intervalContent = listScope as LazyListIntervalContent
                // The interval gets null as its first argument, and all of its items share the
                // default content type.
                val interval = LazyListInterval(null, contentType, content)
                intervalContent.intervals.addInterval(itemCount, interval)
            }
            else -> {
                // Any Number is accepted and narrowed with toLong, so a fractional frame time
                // loses its fraction.
                val frameTime = (argument as Number).toLong()
                // Animation work runs only while something awaits the broadcast frame clock. Apply
                // notifications are sent right after the frame, so state written while handling it
                // is announced before the recompose pass below.
                if ((first as Recomposer).hasBroadcastFrameClockAwaiters) {
                    val recomposer = first as Recomposer
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.broadcastFrameClock.sendFrame(frameTime)
                        SnapshotApply.sendApplyNotifications()
                    } finally {
                        Trace.endSection()
                    }
                }
                // These are work lists reused across frames. The loop below fills and drains them,
                // and on every exit they are cleared either in place or by
                // clearRecompositionState.
                val recomposer = first as Recomposer
                val modifiedValues = second as MutableScatterSet<Any>
                val alreadyComposed = third as MutableScatterSet<Any>
                val toRecompose = fourth as MutableList<ControlledComposition>
                val toInsert = fifth as MutableList<Any?>
                val toLateApply = sixth as MutableScatterSet<Any>
                val toApply = seventh as MutableList<ControlledComposition>
                val toComplete = eighth as MutableScatterSet<Any>
                val observedValues = ninth as Set<Any?>
                Trace.beginSection("Recomposer:recompose")
                try {
                    // Pending modifications are recorded before the invalidation list is read.
                    recomposer.recordComposerModifications()
                    // The copy and the clear happen under one lock, so no invalidation added by
                    // another thread can fall between them and be lost.
                    synchronized(recomposer.stateLock) {
                        val invalidations = recomposer.compositionInvalidations
                        val size = invalidations.size
                        // The do-while reads the first element before testing, so it is entered
                        // only when at least one invalidation exists.
                        if (size > 0) {
                            val content = invalidations.content
                            var index = 0
                            do {
                                toRecompose.add(content[index] as ControlledComposition)
                                index++
                            } while (index < size)
                        }
                        recomposer.compositionInvalidations.clear()
                    }
                    // Both sets start empty for each frame.
                    modifiedValues.clear()
                    alreadyComposed.clear()
                    // Each pass recomposes whatever is pending and gathers more work. Once nothing
                    // is left to recompose or insert, the pass applies all changes and leaves.
                    // Every exit is a break of this label.
                    frame@ while (true) {
                        // Apply work waits until both the recompose list and the insert list are
                        // empty.
                        if (toRecompose.isEmpty() && toInsert.isEmpty()) {
                            if (toApply.isNotEmpty()) {
                                // Every composition is recorded in toComplete before any
                                // applyChanges runs, so if one throws partway through, the whole
                                // batch is still listed.
                                try {
                                    val size = toApply.size
                                    for (index in 0 until size) {
                                        toComplete.add(toApply[index])
                                    }
                                    val applySize = toApply.size
                                    for (index in 0 until applySize) {
                                        (toApply[index] as CompositionImpl).applyChanges()
                                    }
                                } catch (e: Exception) {
                                    // Apply failures are reported without the recoverable flag,
                                    // unlike the recompose and insert failures further down.
                                    recomposer.processCompositionError(e)
                                    RecomposerSupport.clearRecompositionState(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                        modifiedValues, alreadyComposed
                                    )
                                    break@frame
                                } finally {
                                    // The list is cleared on success and on failure alike, so the
                                    // next frame starts with it empty.
                                    toApply.clear()
                                }
                            }
                            if (toLateApply.isNotEmpty()) {
                                try {
                                    // Late-applied compositions are also listed for the
                                    // changesApplied step.
                                    toComplete.addAll(toLateApply)
                                    val elements = toLateApply.elements
                                    val metadata = toLateApply.metadata
                                    // Metadata holds one Long per group of eight slots. lastGroup
                                    // is its size minus 2, so an array of fewer than two words
                                    // skips the walk.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        // Each metadata byte below 0x80 marks an occupied slot of its group
                                        while (true) {
                                            var slots = metadata[group]
                                            // The test equals the all-top-bits mask only when
                                            // every byte of the group has its top bit set and its
                                            // lowest bit clear. Groups with no occupied slot are
                                            // therefore passed over.
                                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // When group is below lastGroup the difference is
                                                // negative, its inverse is non-negative and ushr 31
                                                // gives 0, so the count is 8. At group == lastGroup
                                                // the inverse of 0 is -1 and ushr 31 gives 1, so the
                                                // count is 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // The low byte is the current slot's marker, and a
                                                    // value below 128 marks it as occupied.
                                                    if ((slots and 0xffL) < 128L) {
                                                        (elements[(group shl 3) + slot] as CompositionImpl).applyLateChanges()
                                                    }
                                                    // Shifting by one byte brings the next slot's marker
                                                    // into the low byte.
                                                    slots = slots shr 8
                                                }
                                                // A count other than 8 happens only at the last
                                                // group, so the walk ends there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            // Groups with no occupied slot skip the count check,
                                            // so the end must also be detected here.
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (e: Exception) {
                                    recomposer.processCompositionError(e)
                                    RecomposerSupport.clearRecompositionState(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                        modifiedValues, alreadyComposed
                                    )
                                    break@frame
                                } finally {
                                    toLateApply.clear()
                                }
                            }
                            // toComplete is walked the same way and holds the compositions from
                            // both the apply and late-apply steps. Each one gets changesApplied.
                            if (toComplete.isNotEmpty()) {
                                try {
                                    val elements = toComplete.elements
                                    val metadata = toComplete.metadata
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 128L) {
                                                        (elements[(group shl 3) + slot] as CompositionImpl).changesApplied()
                                                    }
                                                    slots = slots shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (e: Exception) {
                                    recomposer.processCompositionError(e)
                                    RecomposerSupport.clearRecompositionState(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                        modifiedValues, alreadyComposed
                                    )
                                    break@frame
                                } finally {
                                    toComplete.clear()
                                }
                            }
                            // The finishing steps run only after all three apply steps succeed.
                            synchronized(recomposer.stateLock) {
                                recomposer.updateStateLocked()
                            }
                            Snapshots.current().notifyObjectsInitialized()
                            alreadyComposed.clear()
                            modifiedValues.clear()
                            // A frame that reaches this point without any failure clears the
                            // stored error.
                            recomposer.errorState = null
                            break@frame
                        }
                        try {
                            val size = toRecompose.size
                            for (index in 0 until size) {
                                val composition = toRecompose[index]
                                // A non-null result means the composition has changes to apply and
                                // joins toApply.
                                val recomposed = recomposer.performRecompose(composition, modifiedValues)
                                if (recomposed != null) {
                                    toApply.add(recomposed)
                                }
                                // A composition is marked composed even when nothing needs
                                // applying, so later steps in this frame do not pick it again.
                                alreadyComposed.add(composition)
                            }
                        } catch (e: Exception) {
                            // Recompose failures are reported as recoverable, and all work lists
                            // are cleared before the frame ends.
                            recomposer.processCompositionError(e, recoverable = true)
                            RecomposerSupport.clearRecompositionState(
                                recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                modifiedValues, alreadyComposed
                            )
                            break@frame
                        } finally {
                            // Cleared on every path; the search below may refill it for another
                            // pass.
                            toRecompose.clear()
                        }
                        // More work is looked for only when values changed during this pass or new
                        // invalidations are pending.
                        if (modifiedValues.isNotEmpty() || recomposer.compositionInvalidations.isNotEmpty()) {
                            synchronized(recomposer.stateLock) {
                                val knownCompositions = recomposer.knownCompositions()
                                val size = knownCompositions.size
                                for (index in 0 until size) {
                                    val composition = knownCompositions[index] as ControlledComposition
                                    // Known compositions not yet composed this frame are queued
                                    // when they observe any of observedValues.
                                    if (!alreadyComposed.contains(composition)) {
                                        val compositionImpl = composition as CompositionImpl
                                        if (compositionImpl.observesAnyOf(observedValues)) {
                                            toRecompose.add(compositionImpl)
                                        }
                                    }
                                }
                                // Move pending invalidations into toRecompose and compact the rest
                                val invalidations = recomposer.compositionInvalidations
                                val invalidationCount = invalidations.size
                                var removed = 0
                                for (index in 0 until invalidationCount) {
                                    val composition = invalidations.content[index] as ControlledComposition
                                    // Invalidations not yet composed or queued move to
                                    // toRecompose, and the rest shift left by the count removed.
                                    // For example, [A, B, C] with only B composed: A and C move, B
                                    // lands at index 0, and the size becomes 1.
                                    if (!alreadyComposed.contains(composition) && !toRecompose.contains(composition)) {
                                        toRecompose.add(composition)
                                        removed++
                                    } else if (removed > 0) {
                                        val content = invalidations.content
                                        content[index - removed] = content[index]
                                    }
                                }
                                val content = invalidations.content
                                val newSize = invalidationCount - removed
                                // The vacated tail is nulled so the backing array holds no stale
                                // references past newSize.
                                content.fill(null, newSize, invalidationCount)
                                invalidations.size = newSize
                            }
                        }
                        // Inserts are handled only when no recomposition is pending.
                        if (toRecompose.isEmpty()) {
                            try {
                                while (true) {
                                    // Filling and inserting repeat until fillToInsert leaves
                                    // toInsert empty.
                                    RecomposerSupport.fillToInsert(toInsert, recomposer)
                                    if (toInsert.isEmpty()) {
                                        break
                                    }
                                    val inserted = recomposer.performInsertValues(toInsert, modifiedValues)
                                    for (element in inserted) {
                                        // Each inserted result is written into toLateApply's
                                        // element array at the index findInsertIndex returns, so
                                        // it receives late changes in the apply phase.
                                        val insertIndex = toLateApply.findInsertIndex(element)
                                        toLateApply.elements[insertIndex] = element
                                    }
                                }
                            } catch (e: Exception) {
                                // Insert failures are reported as recoverable, and all work lists
                                // are cleared before the frame ends.
                                recomposer.processCompositionError(e, recoverable = true)
                                RecomposerSupport.clearRecompositionState(
                                    recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                    modifiedValues, alreadyComposed
                                )
                                break@frame
                            }
                        }
                    }
                } finally {
                    // Closes the recompose trace section on every exit from the loop, including
                    // exceptions.
                    Trace.endSection()
                }
            }
        }
    }
}
