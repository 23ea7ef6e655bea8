// Stand-ins for the toolkit's placement blocks, transition parts and helper calls that q.ComposeLambda,
// q.TransitionData and app.dispatch.DispatchLambda name; each keeps what it is given.
package q

class a0_2(val placeable: y1.a1_2, val kind: Int)

class v_2(val placeable: y1.a1_2, val kind: Int, val layer: n0_2)

class n0_2

class a1_2

class e1_2

class h1_2

class m0_2

class k_2(val group: Int, val item: e0.i1_2)

class t0_2(val kind: Int, val block: Function1<Any?, Any?>)

object h_2 {
    val keyHashes = mutableListOf<Int>()

    fun x(hash: Int, composer: androidx.compose.runtime.Composer, changed: Int, setter: Any?) {
        composer.updateRememberedValue(hash)
        keyHashes += hash
    }
}
