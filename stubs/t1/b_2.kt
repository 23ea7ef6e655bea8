// Stand-in for the toolkit's key event wrapper.
package t1

class b_2(val a: android.view.KeyEvent)
