// Stand-ins for the lazy grid and lazy list measuring pieces used by app.dispatch.DispatchLambda.
package z

class d_2(val a: Long)

class i0_2(private val lines: List<Line>) {
    fun a(index: Int) = lines[index]

    class Line(val a: Int, val b: List<*>)
}

class t_2 {
    fun a(startSlot: Int, span: Int): Long = j8.u1_2.b(startSlot, span)
}

class y_2(
    val o: Int,
    val g: List<y1.a1_2>,
    val c: Boolean,
    val q: Long,
    val e: Boolean,
    val h: Long,
) {
    val b = Any()
    val j = Animator()

    class Animator {
        val updates = mutableListOf<Int>()

        fun a(index: Int, key: Any?) {
            updates += index
        }
    }
}
