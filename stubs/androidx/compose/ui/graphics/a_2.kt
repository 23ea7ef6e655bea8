// Stand-in for the toolkit's outline drawing: the outline and brush are recorded on the draw scope.
package androidx.compose.ui.graphics

object a_2 {
    fun n(scope: l1.h_2, outline: j1.k0, brush: Any?) {
        scope.outlines += outline to brush
    }
}
