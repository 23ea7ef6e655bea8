package app.roman

import org.junit.Assert.assertEquals
import org.junit.Test

class MutableRomanNumeralTest {
    private fun roman(number: String) = MutableRomanNumeral(number).toRomanText()

    @Test
    fun toRomanTextFollowsTheDigitShapesAndOverlinesFromTheThousands() {
        val o = "\u0305"
        // 1-3, 4, 5-8 and 9 below the thousands.
        assertEquals("III", roman("3"))
        assertEquals("XL", roman("40"))
        assertEquals("DCC", roman("700"))
        assertEquals("IX", roman("9"))
        // Plain M for the thousands, overlined letters above them.
        assertEquals("MM", roman("2000"))
        assertEquals("${o}I${o}V", roman("4000"))
        assertEquals("${o}L${o}X", roman("60000"))
        assertEquals("${o}C${o}M", roman("900000"))
        assertEquals("${o}M${o}M${o}M", roman("3000000"))
        // Zero places are skipped; blank and zero give empty text.
        assertEquals("MV", roman("1005"))
        assertEquals("", roman(""))
        assertEquals("", roman("0"))
    }

    @Test
    fun setNumeralKeepsThePreviousNumeralForTextThatIsNotANumber() {
        val numeral = MutableRomanNumeral("12")
        numeral.setNumeral("x")
        assertEquals("12", numeral.numeral)
    }
}
