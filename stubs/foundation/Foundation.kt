// Stand-ins for foundation layout pieces named by app.compose.ui and app.coroutine.StateLambda.
package foundation

import androidx.compose.ui.Alignment

object BoxMeasurePolicies {
    fun of(alignment: Alignment, propagateMinConstraints: Boolean) = alignment to propagateMinConstraints
}

class Entry(val source: EntrySource, val info: layout.LayoutInfo, val options: EntryOptions)

class EntryHolder {
    var entry: Entry? = null
}

class EntryOptions

class EntrySource

interface RowScope

class WindowInsets(private val left: Int) {
    /**
     * Ignores layout direction, which Compose's start and end insets use.
     */
    fun getLeft(scope: layout.IntrinsicMeasureScope, layoutDirection: v2.k_2): Int = left
}
