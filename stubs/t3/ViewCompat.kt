// Stand-ins for the androidx core view helpers that app.dispatch.DispatchLambda kind 4 installs the
// insets listener with; each records the view and listener it is given.
package t3

import android.view.View

object i0_2 {
    val listeners = mutableListOf<Pair<View, Any>>()

    fun u(view: View, listener: Any) {
        listeners += view to listener
    }
}

object t0_2 {
    val callbacks = mutableListOf<Pair<View, Any>>()

    fun s(view: View, callback: Any) {
        callbacks += view to callback
    }
}
