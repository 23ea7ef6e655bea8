/*
 * Checks RomanNumeral's numeral property and LocalizedNavigator. Setting numeral stores blank text
 * as empty, strips overline marks, and keeps the previous value for text that is out of range or
 * not digits. hashCode gives the number.
 */
package app.roman

import compose.ComposeUtils
import navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RomanNumeralTest {
    @Test
    fun numeralStoresBlankAsEmptyStripsOverlinesChecksRangeAndKeepsItsValueOnBadInput() {
        val numeral = RomanNumeral()
        numeral.numeral = " "
        assertEquals("", numeral.numeral)
        numeral.numeral = "12\u0305"
        assertEquals("12", numeral.numeral)
        assertEquals(12, numeral.hashCode())
        // 4000000 is rejected, and so is the text XII after it, so the value stays 12. 3999999 is
        // accepted.
        numeral.numeral = "4000000"
        numeral.numeral = "XII"
        assertEquals("12", numeral.numeral)
        numeral.numeral = "3999999"
        assertEquals("3999999", numeral.toString())
    }

    @Test
    fun localizedNavigatorPreparesItsContextAndIsItsController() {
        val context = RuntimeEnvironment.getApplication()
        val controller = NavController()
        val navigator = LocalizedNavigator(context, controller)
        assertSame(context, ComposeUtils.preparedContexts.last())
        assertSame(controller, navigator.navigator)
    }
}
