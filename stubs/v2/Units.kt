// Stand-ins for the toolkit's unit types: constraints packed as four 16-bit fields (min width, max
// width, min height, max height), density, offsets and layout direction.
package v2

class a_2(val a: Long) {
    companion object {
        fun a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
            val fields = intArrayOf(minWidth, maxWidth, minHeight, maxHeight)
            var packed = 0L
            for (index in 0..3) {
                val field = if (defaults and (1 shl index) != 0) (constraints shr (16 * index)).toInt() and 0xffff else fields[index]
                packed = packed or (field.toLong() and 0xffff shl (16 * index))
            }
            return packed
        }

        fun j(constraints: Long) = (constraints and 0xffff).toInt()

        fun h(constraints: Long) = (constraints shr 16 and 0xffff).toInt()

        fun i(constraints: Long) = (constraints shr 32 and 0xffff).toInt()

        fun g(constraints: Long) = (constraints shr 48 and 0xffff).toInt()
    }
}

data class b_2(val density: Float)

object h_2 {
    fun c(offset: Long, other: Long): Long =
        j8.u1_2.b((offset shr 32).toInt() + (other shr 32).toInt(), offset.toInt() + other.toInt())
}

class j_2(val packed: Long)

enum class k_2 { Ltr, Rtl }
