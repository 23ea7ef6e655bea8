// Stand-ins for the compose runtime's internal holders (recomposer state, frame clock, latch, state
// record, disposable handle) that app.dispatch.DispatchLambda and q.ComposeLambda use.
package q0

import java.util.concurrent.atomic.AtomicInteger

class a0_2 {
    val values = mutableListOf<Any?>()

    fun A(value: Any?) {
        values += value
    }
}

class d1_2 {
    val a = Any()
    val b = mutableListOf<fb.g_2>()
}

enum class h2_2 { Idle, ShutDown }

class h_2

class i_2 {
    val b = Any()
    val d = mutableListOf<h_2>()
    val f = AtomicInteger()
}

class m2_2 {
    val b = Any()
    var d: Throwable? = null
    val r = StateHolder()

    class StateHolder {
        var state = h2_2.Idle

        fun k(state: h2_2) {
            this.state = state
        }
    }
}

class n1_2(private val current: Any?, val policy: Any?) {
    var reads = 0

    fun getValue(): Any? {
        reads++
        return current
    }
}

interface s0_2

class s3_2<T>(val value: T)

class t2_2(val a: Any?)

object v3_2 {
    val a = Any()
}
