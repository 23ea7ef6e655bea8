// Stand-ins for the material text field and date picker internals used by
// app.dispatch.DispatchLambda: the layout direction switch map, the label padding and the picker state.
package n0

import java.util.Locale

object j4_2 {
    val `$SwitchMap$v2$k_2` = IntArray(v2.k_2.entries.size).also { it[v2.k_2.Rtl.ordinal] = 1 }
}

object k4_2 {
    val a = 4f
}

class r0_2

class q2_2(
    val start: Long?,
    val end: Long?,
    val years: ab.d_2,
    val mode: Int,
    val selectableDates: r0_2,
    val locale: Locale,
)
