/*
 * Stores a number given as text with overline marks removed. Blank input becomes empty, and only
 * values below 4,000,000 are kept. The companion map gives each plain and overlined symbol its
 * value, and equality, hashing and toString all work on the stored text.
 */
package app.roman

import base.BaseModel
import text.stripOverline

class RomanNumeral : BaseModel() {

    companion object {
        val symbolValues = mapOf(
            "I" to 1L,
            "V" to 5L,
            "X" to 10L,
            "L" to 50L,
            "C" to 100L,
            "D" to 500L,
            "M" to 1000L,
            "\u0305I" to 1000L,
            "\u0305V" to 5000L,
            "\u0305X" to 10000L,
            "\u0305L" to 50000L,
            "\u0305C" to 100000L,
            "\u0305D" to 500000L,
            "\u0305M" to 1000000L,
        )
    }

    var numeral : String? = null
    set(num) {
        if (num.isNullOrBlank()) {
            field = ""
            return
        }
        try {
            // Overline marks are removed, and the plain number is checked and stored.
            val numberText = stripOverline(num)
            // Only set field when the value is less than 4,000,000
            if (numberText.toLong() < 4_000_000L) {
                field = numberText
            }
        } catch (exception: Exception) {
            // If the stripped text does not parse, toLong throws, the trace is printed and the
            // previous numeral stays.
            exception.printStackTrace()
        }
    }

    override fun equals(other: Any?): Boolean {
        return this.numeral == other.toString()
    }

    override fun hashCode(): Int {
        return if (this.numeral!!.isEmpty()) 0 else this.numeral!!.toInt()
    }

    override fun toString(): String = this.numeral!!
}
