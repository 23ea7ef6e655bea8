// Stand-ins for the compose runtime internals that app.compose.ui's copied lambdas and the recomposer
// frame (app.compose.ui.MonthItemsOrFrameLambda) run against. ComposerImpl keeps a small slot list,
// so changed() answers from what was stored before, and records nodes, node updates, locals and
// composed calls; Recomposer and CompositionImpl record what the frame asks of them.
package runtime

import androidx.compose.runtime.ProvidedValue
import collection.MutableScatterSet

interface Applier<T>

interface Composer

interface EffectResult

interface StateScope

interface ControlledComposition

object ChangedFlags {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1

    // A parameter marked different (high bit only) is passed on as same (low bit); one marked static
    // (both bits) stays static.
    fun updateChangedFlags(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and (LOW_BITS or HIGH_BITS).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }
}

class ComposerImpl(var skipping: Boolean = false, val compoundKeyHash: Int = 0) : Composer {
    val applier = object : Applier<Any> {}
    val slots = mutableListOf<Any?>()
    private var cursor = 0
    var inserting = true
        private set
    val events = mutableListOf<String>()
    val nodeUpdates = mutableListOf<Pair<String, Any?>>()
    val keyHashes = mutableListOf<Int>()
    val provided = mutableListOf<ProvidedValue<*>>()
    val composed = mutableListOf<List<Any?>>()

    /** Starts composing the same content again: slots are read back from the start. */
    fun recompose() {
        cursor = 0
        inserting = false
    }

    fun changed(value: Any?): Boolean {
        val index = cursor++
        if (index < slots.size) {
            if (slots[index] == value) return false
            slots[index] = value
        } else {
            slots += value
        }
        return true
    }

    /**
     * Past the stored slots this gives null, where Compose's composer gives Composer.Empty; each
     * call also moves the cursor that changed uses.
     */
    fun rememberedValue(): Any? = slots.getOrNull(cursor++)

    fun currentCompositionLocalMap() = provided.toList()

    /**
     * These group and node calls only append their names to events, while Compose's composer works
     * through its slot table.
     */
    fun skipToGroupEnd() {
        events += "skipToGroupEnd"
    }

    fun startReusableNode() {
        events += "startReusableNode"
    }

    fun createNode(factory: String) {
        events += "createNode"
    }

    fun useNode() {
        events += "useNode"
    }

    fun end(isNode: Boolean) {
        events += "end($isNode)"
    }
}

class CompositionImpl(
    val observed: Set<Any?> = emptySet(),
    val writes: Set<Any> = emptySet(),
    val hasChanges: Boolean = true,
    val recomposeFailure: Exception? = null,
    val applyFailure: Exception? = null,
) : ControlledComposition {
    var recomposes = 0
    var applies = 0
    var lateApplies = 0
    var completions = 0

    fun applyChanges() {
        applyFailure?.let { throw it }
        applies++
    }

    fun applyLateChanges() {
        lateApplies++
    }

    fun changesApplied() {
        completions++
    }

    fun observesAnyOf(values: Set<Any?>) = values.any { it in observed }
}

class Recomposer(val hasBroadcastFrameClockAwaiters: Boolean = false) {
    val stateLock = Any()
    val broadcastFrameClock = FrameClock()
    val compositionInvalidations = Invalidations()
    val compositions = mutableListOf<CompositionImpl>()
    val awaitingInsert = mutableListOf<Any?>()
    val errors = mutableListOf<Pair<Exception, Boolean>>()
    var errorState: Exception? = null
    var modificationRecords = 0
    var stateUpdates = 0

    fun recordComposerModifications() {
        modificationRecords++
    }

    fun processCompositionError(e: Exception, recoverable: Boolean = false) {
        errors += e to recoverable
        errorState = e
    }

    fun updateStateLocked() {
        stateUpdates++
    }

    fun performRecompose(composition: ControlledComposition, modifiedValues: MutableScatterSet<Any>): ControlledComposition? {
        val recomposed = composition as CompositionImpl
        recomposed.recomposes++
        recomposed.recomposeFailure?.let { throw it }
        for (value in recomposed.writes) modifiedValues.add(value)
        return if (recomposed.hasChanges) recomposed else null
    }

    fun knownCompositions(): List<ControlledComposition> = compositions

    fun performInsertValues(references: MutableList<Any?>, modifiedValues: MutableScatterSet<Any>): List<Any> =
        references.map { it as CompositionImpl }

    class FrameClock {
        val frames = mutableListOf<Long>()

        /**
         * Only records the time; Compose's BroadcastFrameClock also resumes every frame awaiter.
         */
        fun sendFrame(frameTimeNanos: Long) {
            frames += frameTimeNanos
        }
    }

    class Invalidations {
        var size = 0
        var content = arrayOfNulls<Any?>(16)

        /**
         * Holds at most 16 entries, as the array never grows, so a 17th add throws, while
         * Compose's MutableVector grows.
         */
        fun add(composition: ControlledComposition) {
            content[size++] = composition
        }

        fun clear() {
            content.fill(null, 0, size)
            size = 0
        }

        fun isNotEmpty() = size > 0
    }
}

object RecomposerSupport {
    fun clearRecompositionState(
        recomposer: Recomposer,
        toRecompose: MutableList<ControlledComposition>,
        toInsert: MutableList<Any?>,
        toApply: MutableList<ControlledComposition>,
        toLateApply: MutableScatterSet<Any>,
        toComplete: MutableScatterSet<Any>,
        modifiedValues: MutableScatterSet<Any>,
        alreadyComposed: MutableScatterSet<Any>,
    ) {
        toRecompose.clear()
        toInsert.clear()
        toApply.clear()
        toLateApply.clear()
        toComplete.clear()
        modifiedValues.clear()
        alreadyComposed.clear()
    }

    fun fillToInsert(toInsert: MutableList<Any?>, recomposer: Recomposer) {
        toInsert.clear()
        synchronized(recomposer.stateLock) {
            toInsert.addAll(recomposer.awaitingInsert)
            recomposer.awaitingInsert.clear()
        }
    }
}

object SnapshotApply {
    var notifications = 0

    /**
     * Only counts calls; Compose's Snapshot.sendApplyNotifications advances the global snapshot
     * and notifies apply observers.
     */
    fun sendApplyNotifications() {
        notifications++
    }
}
