// Stand-ins for the toolkit's platform pieces that q.ComposeLambda and app.dispatch.DispatchLambda use:
// the density, font resolver and layout direction locals, the keyboard controller, the clipboard
// holder and the configuration callbacks.
package b2

import android.content.ClipboardManager
import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.compose.runtime.staticCompositionLocalOf

object d2_2 {
    val f = staticCompositionLocalOf<v2.b_2?> { null }
    val i = staticCompositionLocalOf<n2.r_2?> { null }
    val l = staticCompositionLocalOf<v2.k_2?> { null }
}

class f2_2 {
    var shows = 0

    fun b() {
        shows++
    }
}

class g1_2 : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
}

class k_2(val a: ClipboardManager)
