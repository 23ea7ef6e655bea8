// Stand-in for the toolkit's text decoration: a mask of underline (1) and strike-through (2).
package style

data class TextDecoration(val mask: Int)
