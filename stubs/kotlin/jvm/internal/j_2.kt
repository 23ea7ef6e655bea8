// Stand-in for the toolkit's key comparison: whether a key event carries the given key code.
package kotlin.jvm.internal

object j_2 {
    fun m(keyCode: Int, event: android.view.KeyEvent) = event.keyCode == keyCode
}
