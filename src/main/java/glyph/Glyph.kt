package glyph

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val content: @Composable (Modifier, Char, Boolean) -> Unit = { modifier, letter, overlined ->
    val lineColor = LocalContentColor.current
    Text(
        text = letter.toString(),
        fontSize = 28.sp,
        // The line sits in the top padding, above the letter.
        modifier = modifier.padding(top = 4.dp).drawWithContent {
            drawContent()
            if (overlined) {
                drawLine(lineColor, Offset(0f, 1.dp.toPx()), Offset(size.width, 1.dp.toPx()), 2.dp.toPx())
            }
        }
    )
}

/**
 * One letter of a Roman numeral, called with the composer of the numeral's row. Bit 0 of
 * [defaults] set means no modifier was given.
 */
fun Glyph(modifier: Modifier?, letter: Char, overlined: Boolean, composer: Composer, changed: Int, defaults: Int) {
    val glyphModifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
    (content as ComposableLambda).invoke(glyphModifier, letter, overlined, composer, 0)
}
