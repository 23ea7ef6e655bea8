// Stand-ins for the toolkit's layout scopes and placeables used by app.compose.ui.RowPlacementLambda:
// a placement scope records where each placeable goes.
package layout

interface IntrinsicMeasureScope {
    val layoutDirection: v2.k_2
}

interface MeasureScope : IntrinsicMeasureScope

class LayoutInfo

class Placeable

class PlacementScope {
    val placed = mutableListOf<Triple<Placeable, Int, Int>>()

    companion object {
        fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
            scope.placed += Triple(placeable, x, y)
        }
    }
}
