package com.melvilix.numerals.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.roman.MutableRomanNumeral
import app.roman.RomanNumeral

class NumberConverterViewModel : ViewModel() {

    // Blank at first, so the numeral has text before any input is refused
    private val romanNumeral = RomanNumeral().apply { numeral = "" }

    // State for the typed number and its conversion
    val number = mutableStateOf("")
    val romanText = mutableStateOf("")

    fun updateNumber(text: String) {
        // The numeral's setter decides: blank clears it, and text that is not a number or is
        // 4,000,000 or more is refused, so the previous number stays.
        romanNumeral.numeral = text
        number.value = romanNumeral.toString()
        romanText.value = MutableRomanNumeral(number.value).toRomanText()
    }
}
