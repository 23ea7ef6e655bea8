// Stand-in for the toolkit's packed text range (start in the high 32 bits, end in the low).
package s7

object b_2 {
    fun p(start: Int, end: Int): Long = j8.u1_2.b(start, end)
}
