// Stand-in for the toolkit's packed float size (width in the high 32 bits, height in the low).
package i1

class f_2(val a: Long) {
    companion object {
        fun d(size: Long) = Float.fromBits((size shr 32).toInt())

        fun b(size: Long) = Float.fromBits(size.toInt())
    }
}
