/*
 * Holds a decimal number as text and renders it as Roman numerals, overlining symbols above the
 * thousands place. setNumeral admits only blank text or numbers below 4,000,000, and toRomanText
 * walks the decimal places from the millions down, turning each digit into symbols. Equality
 * compares the stored text with the other object's string form.
 */
package app.roman

import base.BaseModel

class MutableRomanNumeral(init: String = "") : BaseModel() {
    val symbolValues = mapOf<Long, String>(
        1L to "I",
        5L to "V",
        10L to "X",
        50L to "L",
        100L to "C",
        500L to "D",
        1000L to "M",
    )

    @JvmField
    var numeral: String = init

    fun toRomanText(): String {
        // Empty text or zero gives an empty string, and so does a negative value, because the loop
        // below never runs.
        if (this.numeral.isEmpty() || this.numeral.toLong() == 0L) {
            return ""
        }
        var value = this.numeral.toLong()
        val builder = StringBuilder()
        // For 1994, the places from 1,000,000 to 10,000 give digit 0 and emit nothing. Then 1,000
        // gives M, 100 gives CM, 10 gives XC and 1 gives IV.
        var radixValue: Long = 1_000_000L
        while (value > 0L) {
            var digit = value / radixValue
            // From the thousands upwards the symbols are overlined with "\u0305"
            if (digit in 1L .. 3L) {
                // Exactly 1,000 stays plain M, so 3,000 is MMM. Only higher places are overlined,
                // as with 20,000, which gives two overlined X.
                val symbol = if (radixValue > 1_000L) {
                    "\u0305" + this.symbolValues[radixValue / 1_000]!!
                } else {
                    this.symbolValues[radixValue]!!
                }
                builder.append(symbol.repeat(digit.toInt()))
            } else if (digit == 4L) {
                if (radixValue < 1_000L) {
                    builder.append(this.symbolValues[radixValue]!!)
                    builder.append(this.symbolValues[5 * radixValue]!!)
                } else {
                    builder.append("\u0305" + this.symbolValues[radixValue / 1_000]!!)
                    builder.append("\u0305" + this.symbolValues[5 * (radixValue / 1_000)]!!)
                }
            } else if (digit in 5L .. 8L) {
                val symbol: String
                if (radixValue < 1_000L) {
                    builder.append(this.symbolValues[5 * radixValue]!!)
                    symbol = this.symbolValues[radixValue]!!
                } else {
                    val radixValueOverlined = radixValue / 1_000
                    builder.append("\u0305" + this.symbolValues[5 * (radixValueOverlined)]!!)
                    symbol = "\u0305" + this.symbolValues[radixValueOverlined]!!
                }
                digit -= 5
                builder.append(symbol.repeat(digit.toInt()))
            } else if (digit == 9L) {
                if (radixValue < 1_000L) {
                    builder.append(this.symbolValues[radixValue]!!)
                    builder.append(this.symbolValues[10 * radixValue]!!)
                } else {
                    builder.append("\u0305" + this.symbolValues[radixValue / 1_000]!!)
                    builder.append("\u0305" + this.symbolValues[radixValue / 100]!!)
                }
            }
            value %= radixValue
            radixValue /= 10
        }
        return builder.toString()
    }

    fun setNumeral(num: String) {
        if (num.isBlank()) {
            this.numeral = ""
            return
        }
        // Validate 'num' is a number in range:
        if ((num.toLongOrNull() ?: return) < 4_000_000L) {
            // Text that is not a number, or a value of 4,000,000 or more, is ignored and the
            // previous numeral stays.
            this.numeral = num
        }
    }

    /**
     * Any object whose toString equals the stored text is equal, including a plain String with the
     * same digits.
     */
    override fun equals(other: Any?): Boolean {
        return this.numeral == other.toString()
    }

    /**
     * The hash is the number parsed as an Int, which holds every value setNumeral accepts.
     */
    override fun hashCode(): Int {
        return if (this.numeral.isEmpty()) 0 else this.numeral.toInt()
    }

    override fun toString(): String = this.numeral
}
