// Stand-in for the toolkit's key comparison: whether a key event carries the given key code.
// Robolectric loads kotlin.* classes outside its sandbox, so this class takes the event as Any and
// reads its key code by name rather than linking against the sandbox's android.view.KeyEvent.
package kotlin.jvm.internal

object j_2 {
    fun m(keyCode: Int, event: Any) = event.javaClass.getMethod("getKeyCode").invoke(event) == keyCode
}
