/*
 * Formats typed date input by cutting it to the pattern's length without separators and inserting
 * the configured separator at the pattern's two separator positions. Cursor offsets are mapped by
 * a SeparatorOffsetMapping built from this instance.
 */
package app.compose.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import date.InputPattern

class SeparatorVisualTransformation(
    @JvmField val config: InputPattern
) : VisualTransformation {
    /**
     * With the pattern MM/dd/yyyy these are 2 and 5. When the pattern has no separator both are
     * -1, no index can match, and nothing is inserted.
     */
    @JvmField val firstSeparatorIndex: Int = config.patternWithSeparators.indexOf(config.separator)
    @JvmField val secondSeparatorIndex: Int = config.patternWithSeparators.lastIndexOf(config.separator)
    @JvmField val maxLength: Int = config.patternWithoutSeparators.length
    @JvmField val offsetMapping: SeparatorOffsetMapping = SeparatorOffsetMapping(this)

    override fun filter(text: AnnotatedString): TransformedText {
        // Text beyond maxLength is dropped first. With MM/dd/yyyy, input 01022024 gives
        // 01/02/2024, because i = 1 meets 1 + 1 = 2 and i = 3 meets 3 + 2 = 5.
        val trimmedText = if (text.text.length > maxLength) text.text.substring(0 until maxLength) else text.text
        // A separator follows the character before each separator position of the pattern
        val transformed = trimmedText.mapIndexed { i, char ->
            if (i + 1 == firstSeparatorIndex || i + 2 == secondSeparatorIndex) {
                "$char${config.separator}"
            } else {
                "$char"
            }
        }.joinToString("")

        // Only the plain text is rebuilt, so spans of the input are not carried over.
        return TransformedText(AnnotatedString(transformed), offsetMapping)
    }
}
