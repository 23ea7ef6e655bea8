package com.melvilix.numerals.ui.activity

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.melvilix.numerals.viewmodel.NumberConverterViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The letters of the Roman row, in order: every one-letter text on the screen. */
fun ComposeContentTestRule.romanLetters(): String {
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
    return texts(onRoot(useUnmergedTree = true).fetchSemanticsNode()).filter { it.length == 1 }.joinToString("")
}

/** MainScreen hosted as MainActivity hosts it, with the activity as view model store owner. */
fun ComposeContentTestRule.showMainScreen(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides activity) {
            MainScreen()
        }
    }
    return activity
}

@RunWith(RobolectricTestRunner::class)
class NumberTabTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun typedNumberIsShownAsRomanLetters() {
        val activity = compose.showMainScreen()
        val field = compose.onNode(hasSetTextAction())

        // Text that is not a number is refused, even as the first input.
        field.performTextInput("x")
        assertEquals("", compose.romanLetters())
        field.performTextInput("1990")
        assertEquals("MCMXC", compose.romanLetters())
        // The screen's view model is the one in the activity's store.
        assertEquals("1990", ViewModelProvider.create(activity)[NumberConverterViewModel::class].number.value)

        field.performTextClearance()
        assertEquals("", compose.romanLetters())

        field.performTextInput("399999")
        field.performTextInput("9")
        assertEquals("MMMCMXCIXCMXCIX", compose.romanLetters())
        // A seventh digit making 4,000,000 or more is refused, and so is text that is not a number.
        field.performTextInput("9")
        field.performTextInput("x")
        assertEquals("MMMCMXCIXCMXCIX", compose.romanLetters())
        // A pasted overline mark is dropped from the number.
        field.performTextInput("\u0305")
        assertEquals("MMMCMXCIXCMXCIX", compose.romanLetters())
    }
}
