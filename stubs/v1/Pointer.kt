// Stand-ins for the toolkit's pointer input pieces used by app.dispatch.DispatchLambda.
package v1

class c0_2 {
    var b = 0
}

class d0_2(var b: ((android.view.MotionEvent) -> Any?)?)

class t_2(val c: Any?) {
    var consumed = false

    fun a() {
        consumed = true
    }
}
