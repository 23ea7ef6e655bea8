// Stand-in for a toolkit helper that q.ComposeLambda and q.UnaryLambda hand a value to and ignore.
package a

object b_2 {
    fun u(value: Any?) {}
}
