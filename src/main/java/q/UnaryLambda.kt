/*
 * Chooses by caseIndex. Case 0 tests p1 for equality with captured. Any other case copies each
 * argument entry of a start destination into a new map and returns u1_2.N's result for captured
 * and that map.
 */
package q

import j8.u1_2

import java.util.LinkedHashMap

import kotlin.jvm.internal.Lambda

internal class UnaryLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            // Kotlin == is used here, so a null captured matches only a null p1.
            0 -> p1 == captured
            else -> {
                val startDestination = p1 as u4.x_2
                val arguments = cb.i_2.p1(startDestination.f)
                val defaults = LinkedHashMap<Any?, Any?>(e9.f_2.w0(arguments.size))
                val iterator = arguments.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    a.b_2.u(entry.value)
                    defaults[entry.key] = entry.value
                }
                // Each argument is passed with its default; with none, the map is empty.
                u1_2.N(captured, defaults)
            }
        }
    }
}
