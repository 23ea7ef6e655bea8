// Stand-ins for the foundation text field's selection manager and its callbacks, used by
// app.dispatch.DispatchLambda and q.ComposeLambda.
package i0

class l_2 {
    val drags = mutableListOf<Any?>()

    fun b(position: Any?, adjustment: t_2): Boolean {
        drags += position
        return true
    }
}

class t0_2(private val value: o2.h0_2, editable: Boolean, val g: Any?) {
    val k = Editable(editable)
    var exits = 0

    fun l() = value

    fun g(position: Any?) {
        exits++
    }

    class Editable(private val editable: Boolean) {
        fun getValue(): Any? = editable
    }
}

class t_2

class x0_2(val menuState: t.n_2, val manager: t0_2, val kind: Int)

class y0_2(val density: v2.b_2, val position: q0.n1_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(coordinates: Any?): Any? = Unit
}
