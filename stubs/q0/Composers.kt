// Binds q0.p_2 and q0.t_2 to the served androidx.compose.runtime.Composer, and q0.o_2.a to its
// empty-slot marker.
package q0

import androidx.compose.runtime.Composer

typealias p_2 = Composer

typealias t_2 = Composer

object o_2 {
    val a: Any? = Composer.Empty
}
