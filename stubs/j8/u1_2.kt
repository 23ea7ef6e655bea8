// Stand-in for kotlin and toolkit helpers: clamping, packing two ints, a list of an array, max, and
// building a start destination with its defaults.
package j8

object u1_2 {
    fun t(value: Int, minimum: Int, maximum: Int) = value.coerceIn(minimum, maximum)

    fun N(destination: Any?, defaults: LinkedHashMap<Any?, Any?>): Any? = destination to defaults

    fun <T> r0(elements: Array<T>): List<T> = elements.asList()

    fun p(value: Float, minimum: Float) = value.coerceAtLeast(minimum)

    fun b(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}
