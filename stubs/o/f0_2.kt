// Stand-in for a value tracker that app.dispatch.DispatchLambda kind 25 reports to.
package o

class f0_2 {
    val values = mutableListOf<Any?>()

    fun d(value: Any?) {
        values += value
    }
}
