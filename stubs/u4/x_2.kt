// Stand-in for a navigation start destination with its arguments, read by q.UnaryLambda.
package u4

class x_2(val f: Map<Any?, Any?>)
