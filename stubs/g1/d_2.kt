// Stand-in for the toolkit's cache draw scope used by app.dispatch.DispatchLambda kind 21.
package g1

class d_2(size: Long, layoutDirection: v2.k_2) {
    val a = Params(size, layoutDirection)

    fun b(onDraw: q.t0_2) = onDraw

    class Params(private val size: Long, private val layoutDirection: v2.k_2) {
        fun c() = size

        fun getLayoutDirection() = layoutDirection
    }
}
