// Stand-ins for the toolkit's draw scope types and outline drawing used by
// app.dispatch.DispatchLambda; a drawn outline is recorded with its brush on the scope.
package l1

interface e_2

class h_2 {
    val outlines = mutableListOf<Pair<Any?, Any?>>()
}

object g_2 {
    fun e(scope: a2.k0, brush: j1.l0, outline: j1.p_2, alpha: Float, style: Any?, flags: Int) {
        scope.ops += brush
    }
}
