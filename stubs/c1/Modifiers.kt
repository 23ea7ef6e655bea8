// Stand-in for the toolkit's modifier type that q.ComposeLambda builds on: a chain keeps its parts.
package c1

interface r_2

class Chain(val outer: r_2, val inner: Any?) : r_2

object o_2 {
    val b = object : r_2 {}
}
