// Stand-ins for the toolkit's edit commands and text field value used by app.dispatch.DispatchLambda.
package o2

interface i_2

class f_2 : i_2

class a_2(val text: i2.e_2, val newCursorPosition: Int) : i_2

data class h0_2(val text: String, val b: Long, val composition: Int) {
    val a get() = i2.e_2(text)
}
