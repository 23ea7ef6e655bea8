// Stand-in for the navigation library's argument map reader used by q.UnaryLambda: each argument
// name with its default value.
package cb

object i_2 {
    fun p1(arguments: Map<Any?, Any?>): Map<Any?, Any?> = LinkedHashMap(arguments)
}
