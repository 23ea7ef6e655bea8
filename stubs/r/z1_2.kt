// Stand-in for the disposable handle that app.dispatch.DispatchLambda.createHandle makes.
package r

class z1_2(val target: Any, val kind: Int, val extra: Any?) : q0.s0_2
