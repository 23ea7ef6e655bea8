// Stand-ins for the foundation text field's internal state, size holder and enums that
// app.dispatch.DispatchLambda and q.ComposeLambda use.
package e0

class a1_2(
    private val handleState: m0_2,
    val c: Any?,
    val d: EditProcessor,
    val e: InputSessionHolder?,
    val t: (o2.h0_2) -> Unit,
) {
    fun a() = handleState

    class EditProcessor(private var value: o2.h0_2) {
        /**
         * Only two command types change the value here and any other is ignored, whereas Compose's
         * EditProcessor applies every command it is given.
         */
        fun a(commands: List<o2.i_2>): o2.h0_2 {
            for (command in commands) {
                value = when (command) {
                    is o2.f_2 -> o2.h0_2("", s7.b_2.p(0, 0), 4)
                    is o2.a_2 -> {
                        val text = value.a.a + command.text.a
                        o2.h0_2(text, s7.b_2.p(text.length, text.length), 4)
                    }
                    else -> value
                }
            }
            return value
        }
    }

    class InputSessionHolder {
        val updates = mutableListOf<o2.h0_2>()

        fun a(oldValue: o2.h0_2?, newValue: o2.h0_2) {
            updates += newValue
        }
    }
}

class c2_2 {
    var a: v2.k_2? = null
    var b: v2.b_2? = null
    var c: n2.r_2? = null
    var d: i2.k0? = null
    var e: Any? = null
    var f = 0L
}

enum class i1_2 { Cut, Copy, Paste, SelectAll }

enum class m0_2 { None, Selection, Cursor }

object o1_2 {
    fun b(style: i2.k0, density: v2.b_2, fontResolver: n2.r_2): Long {
        val lineHeight = Math.ceil((style.fontSize * density.density).toDouble()).toInt()
        return j8.u1_2.b(lineHeight * 10, lineHeight)
    }
}
