// Stand-in for the insets holder that app.dispatch.DispatchLambda kind 19 sets.
package o0

class s_2 {
    val a = Slot()

    class Slot {
        var current: x.d0_2? = null
            private set

        fun setValue(value: x.d0_2) {
            current = value
        }
    }
}
