// Stand-in for a registry of entries whose handle app.dispatch.DispatchLambda makes.
package a0

class u0_2 {
    val c = mutableListOf<Any?>()
}
