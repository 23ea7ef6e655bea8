// Stand-in for foundation's lazy item modifier helper used by app.compose.ui.PagerItemContent.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

object a_2 {
    fun a(scope: lazy.LazyItemScope): Modifier = Modifier.fillMaxWidth()
}
