// Stand-ins for foundation's window insets pieces used by app.dispatch.DispatchLambda and
// q.ComposeLambda.
package x

import android.view.View

/**
 * Placeholder insets types; the listener requests insets on view attach.
 */
class w1_2

class d0_2(val first: w1_2, val second: w1_2)

class h1_2(private val start: Float, private val end: Float) {
    fun d(layoutDirection: v2.k_2) = if (layoutDirection == v2.k_2.Ltr) start else end
}

class x1_2 {
    var s = 0
    val t = Listener()

    class Listener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = view.requestApplyInsets()

        override fun onViewDetachedFromWindow(view: View) {}
    }
}

class z0_2(val insets: w1_2) : c1.r_2
