// Stand-ins for the toolkit's content draw scope (a2.k0) and the layout node setters (a2.k_2):
// the scope records content draws, outline draws, canvas saves, clips and restores in order.
package a2

class k0(private val layoutDirection: v2.k_2, private val density: Float, size: Long) : l1.e_2 {
    val ops = mutableListOf<Any>()
    val a = CanvasScope(size, ops)

    fun b() {
        ops += "content"
    }

    fun t(dp: Float): Float = dp * density

    fun getLayoutDirection(): v2.k_2 = layoutDirection

    class CanvasScope(private val size: Long, ops: MutableList<Any>) {
        val b = DrawContext(size, Canvas(ops))

        fun c(): Long = size
    }

    class DrawContext(private var size: Long, private val canvas: Canvas) {
        val a: DrawContext get() = this

        fun a(): Canvas = canvas

        fun e(): Long = size

        fun j(size: Long) {
            this.size = size
        }
    }

    class Canvas(private val ops: MutableList<Any>) {
        fun o() {
            ops += "save"
        }

        fun n() {
            ops += "restore"
        }

        fun j(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
            ops += "clip($left, $top, $right, $bottom)"
        }
    }
}

object k_2 {
    val d = Any()
    val g = Any()
}
