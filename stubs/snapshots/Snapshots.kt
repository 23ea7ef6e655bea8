// Stand-in for the compose runtime's current snapshot, told by the recomposer frame that objects are
// initialised.
package snapshots

object Snapshots {
    private val current = Snapshot()

    fun current() = current

    class Snapshot {
        var initializations = 0

        fun notifyObjectsInitialized() {
            initializations++
        }
    }
}
