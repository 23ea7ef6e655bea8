// Stand-ins for the toolkit's measure and placement scopes and placeables used by q.ComposeLambda and
// app.dispatch.DispatchLambda: a placement scope records where each placeable goes.
package y1

open class a1_2(@JvmField val a_5: Int, @JvmField val b: Int)

interface l0 {
    fun d(constraints: Long): a1_2
}

class n0_2(val width: Int, val height: Int, val placement: Any?)

class o0_2(private val lookingAhead: Boolean = false) {
    fun v(width: Int, height: Int, alignmentLines: Map<Any?, Any?>, placement: Any?) = n0_2(width, height, placement)

    fun q() = lookingAhead
}

class z0_2 {
    val placed = mutableListOf<Pair<a1_2, Long>>()

    companion object {
        fun i(scope: z0_2, placeable: a1_2, x: Int, y: Int, layerBlock: Any?, defaults: Int) {
            scope.placed += placeable to j8.u1_2.b(x, y)
        }

        fun j(scope: z0_2, placeable: a1_2, position: Long) {
            scope.placed += placeable to position
        }

        fun h(scope: z0_2, placeable: a1_2, position: Long) {
            scope.placed += placeable to position
        }
    }
}
