// Stand-ins for the material date picker's calendar model, months, dates and input pattern, used by
// app.compose.ui's month list and date input transformation.
package date

data class CalendarMonth(val year: Int, val month: Int)

class CalendarDate(val millis: Long)

class CalendarModel {
    fun plusMonths(from: CalendarMonth, addedMonths: Int): CalendarMonth {
        val months = from.year * 12 + from.month - 1 + addedMonths
        return CalendarMonth(months / 12, months % 12 + 1)
    }
}

class InputPattern(val patternWithSeparators: String, val separator: Char) {
    val patternWithoutSeparators = patternWithSeparators.replace(separator.toString(), "")
}
