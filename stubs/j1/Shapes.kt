// Stand-ins for the toolkit's shapes, outlines, brushes and layer blocks that
// app.dispatch.DispatchLambda draws and places with.
package j1

class k0(val size: Long, val layoutDirection: v2.k_2)

class l0

class h0_2(val a: l0)

class p_2

class o_2 {
    val n = Any()
}

class r0_2 {
    val D = Any()
}

class q0_2 {
    fun a(size: Long, layoutDirection: v2.k_2, density: g1.d_2) = k0(size, layoutDirection)
}

class v_2(private val brush: Any?) {
    fun a() = brush
}
