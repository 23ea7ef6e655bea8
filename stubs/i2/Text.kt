// Stand-ins for the toolkit's text, text range helpers and text style used by
// app.dispatch.DispatchLambda and q.ComposeLambda.
package i2

class e_2(val a: String)

object j0_2 {
    fun b(range: Long) = (range shr 32).toInt() == range.toInt()

    fun c(range: Long) = Math.abs(range.toInt() - (range shr 32).toInt())
}

data class k0(val a: SpanStyle = SpanStyle(), val fontSize: Float = 14f)

data class SpanStyle(val f: Any? = null, val c: n2.d0_2? = null, val d: Code? = null, val e: Code? = null)

data class Code(val a: Int)
