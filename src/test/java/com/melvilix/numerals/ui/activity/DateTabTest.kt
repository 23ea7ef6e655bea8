/*
 * Shows the main screen in a compose rule, switches to the Date tab, and checks the Roman date
 * text. Cancelling the picker keeps the text. Typing 12252026 in text input mode and confirming
 * shows 12/25/26 together with its Roman form. Switching to the Number tab shows an input field
 * and empty Roman text.
 */
package com.melvilix.numerals.ui.activity

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateTabTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickedDateIsShownAsRomanDayMonthYear() {
        compose.showMainScreen()
        compose.onNodeWithText("Date").performClick()
        compose.onNodeWithText("Date", useUnmergedTree = false).assertIsSelected()

        // Dismissing the picker changes nothing.
        val today = compose.romanLetters()
        compose.onNodeWithText("Choose date").performClick()
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(today, compose.romanLetters())

        compose.onNodeWithText("Choose date").performClick()
        compose.onNodeWithContentDescription("Switch to text input mode", substring = true).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("12252026")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("12/25/26").assertExists()
        // The Roman text runs day, month, year, joined by •: 25 is XXV, 12 is XII and 2026 is
        // MMXXVI.
        assertEquals("XXV•XII•MMXXVI", compose.romanLetters())

        compose.onNodeWithText("Number").performClick()
        compose.onNode(hasSetTextAction()).assertExists()
        assertEquals("", compose.romanLetters())
    }
}
