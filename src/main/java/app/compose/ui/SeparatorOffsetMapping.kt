package app.compose.ui

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Maps cursor offsets between typed digits and the text with separators that
 * [SeparatorVisualTransformation] shows. For "MM/dd/yyyy", offsets after the second digit move one
 * place right and offsets after the fourth digit two places.
 */
class SeparatorOffsetMapping(
    @JvmField val transformation: SeparatorVisualTransformation
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        return when {
            offset < transformation.firstSeparatorIndex -> offset
            offset < transformation.secondSeparatorIndex - 1 -> offset + 1
            offset <= transformation.maxLength -> offset + 2
            else -> transformation.maxLength + 2
        }
    }

    override fun transformedToOriginal(offset: Int): Int {
        return when {
            offset <= transformation.firstSeparatorIndex -> offset
            offset <= transformation.secondSeparatorIndex -> offset - 1
            offset <= transformation.maxLength + 2 -> offset - 2
            else -> transformation.maxLength
        }
    }
}
