// Stand-in for kotlin and toolkit helpers used by app.dispatch.DispatchLambda and q.UnaryLambda: map
// capacity, key event type comparison, and adding a suppressed exception.
package e9

object f_2 {
    fun w0(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else expectedSize + expectedSize / 3

    fun a0(type: Int, other: Int): Boolean = type == other

    fun p(cause: Throwable, error: Throwable) = cause.addSuppressed(error)
}
