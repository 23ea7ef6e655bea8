package text

/**
 * Removes the combining overline marks (U+0305) from the text.
 */
fun stripOverline(text: String): String = text.replace("\u0305", "")
