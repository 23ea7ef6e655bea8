// Stand-in for the toolkit's key event type: 2 for a key down, 1 for a key up, 0 otherwise.
package androidx.compose.ui.input.key

import android.view.KeyEvent

object a_2 {
    fun b(event: KeyEvent) = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
