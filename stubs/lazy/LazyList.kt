// Stand-ins for foundation's lazy list scope and intervals that
// app.compose.ui.MonthItemsOrFrameLambda fills.
package lazy

object DefaultContentType {
    val instance = Any()
}

interface LazyItemScope

interface LazyListScope

class LazyListInterval(val key: Any?, val type: Any?, val item: lambdas.ComposableLambdaImpl)

class LazyListIntervalContent : LazyListScope {
    val intervals = Intervals()

    class Intervals {
        val added = mutableListOf<Pair<Int, LazyListInterval>>()

        // Keeps any size; Compose rejects negatives and drops zero.
        fun addInterval(size: Int, value: LazyListInterval) {
            added += size to value
        }
    }
}
