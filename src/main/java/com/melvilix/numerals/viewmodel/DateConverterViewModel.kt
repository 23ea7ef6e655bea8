/*
 * Holds Compose state for one date, shown both in the locale's short format and as day, month and
 * year in Roman numerals joined by bullets. Construction fills this state for the current date.
 */
package com.melvilix.numerals.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.roman.MutableRomanNumeral
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class DateConverterViewModel() : ViewModel() {

    // State for conversion results
    val dateText = mutableStateOf("")
    val numericDate = mutableStateOf("")

    // Loading state
    val loading = mutableStateOf(false)

    init {

        updateDate(Date())
    }

    fun updateDate(date: Date) {
        // The SHORT style follows the default locale, so the order and separators in dateText vary
        // by device.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        val formattedDate = dateFormat.format(date)
        dateText.value = formattedDate

        val calendar = Calendar.getInstance()
        calendar.time = date

        var romanNumeralText = ""
        romanNumeralText +=
            MutableRomanNumeral(
                calendar.get(Calendar.DAY_OF_MONTH)
                    .toString()).toRomanText() + "•"
        // Calendar.MONTH is zero-based, so the +1 turns January (0) into 1 before conversion.
        romanNumeralText +=
            MutableRomanNumeral((calendar.get(Calendar.MONTH) + 1)
                    .toString()).toRomanText() + "•"
        romanNumeralText +=
            MutableRomanNumeral(
                calendar.get(Calendar.YEAR)
                    .toString()).toRomanText()

        numericDate.value = romanNumeralText
        loading.value = false
    }
}
