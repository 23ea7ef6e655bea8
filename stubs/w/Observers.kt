// Stand-ins for an observable and its observer that app.dispatch.DispatchLambda kind 2 removes.
package w

class j_2

class l_2 {
    val observers = mutableListOf<j_2>()

    fun c(observer: j_2) {
        observers -= observer
    }
}
