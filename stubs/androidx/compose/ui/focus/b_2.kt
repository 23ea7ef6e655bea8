// Stand-in for the toolkit's focus manager: it records each focus move it is asked for.
package androidx.compose.ui.focus

class b_2 {
    val moves = mutableListOf<Int>()

    fun d(direction: Int): Boolean {
        moves += direction
        return true
    }
}
