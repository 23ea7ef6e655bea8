// Stand-ins for the toolkit's callback lambdas that q.ComposeLambda's selection case builds.
package s

class c1_2(val onDismiss: Function0<*>, val kind: Int, val onPositioned: Function1<*, *>)

class u0_2(val selection: i0.t0_2, val kind: Int, val position: q0.n1_2) : () -> Any? {
    override fun invoke(): Any? = Unit
}
