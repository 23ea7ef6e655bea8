// Stand-ins for the toolkit's packed offset and size used by compose.textpaint.ComposeTextPaint.
package geometry

object OffsetOps {
    fun x(offset: Long) = Float.fromBits((offset shr 32).toInt())

    fun y(offset: Long) = Float.fromBits(offset.toInt())
}

class Size(val packedValue: Long) {
    companion object {
        fun isSame(first: Long, second: Long) = first == second
    }
}
