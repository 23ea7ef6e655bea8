// Stand-ins for the animation and node key calls that app.compose.ui's copied navigation item and
// month list make: the colour "animation" settles on its target at once; key hash writes are recorded.
package animation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import runtime.Composer
import runtime.ComposerImpl

object NodeKeyUpdates {
    fun updateCompositeKeyHash(hash: Int, composer: ComposerImpl, changed: Int, setter: Any?) {
        composer.keyHashes += hash
    }
}

fun animateColorAsState(color: graphics.Color, spec: Any?, composer: Composer, changed: Int): State<graphics.Color> =
    mutableStateOf(color)
