/*
 * Helpers for strings: parsing server timestamps into Date, looking up a TimeZone by ID,
 * capitalizing words, checking for digits, padding optional values and parsing decimals without
 * throwing. The StringExt object forwards to the top-level extensions so that Java code can call
 * them as static methods.
 */
package com.instacart.shopper.ext

import com.instacart.shopper.log.TimberLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses a server date. When the string carries no time offset, the device's current offset is
 * appended; a trailing "Z" is turned into "-0000".
 */
fun String.asServerFormattedDate(): Date? {
    var updatedDate = this
    val verboseTimeZone = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    //append TimeZone dynamically for parsable date format
    if (verboseTimeZone.endsWith("Z")) {
        if (!this.endsWith("Z")) {
            var hasOffset = false
            // Looks for a '+' or '-' at 3, 5, 6, 7 or 9 characters from the end, which is where an
            // offset such as "+05", "+0530" or "+05:30" begins; the length check keeps substring
            // from getting a negative index.
            loop@ for (index in arrayOf(3, 5, 6, 7, 9)) {
                if ((this.length - index) >= 0) {
                    for (symbol in arrayOf("+", "-")) {
                        if (symbol == this.substring(this.length - index, this.length - index + 1)) {
                            hasOffset = true
                            break@loop
                        }
                    }
                }
            }
            if (!hasOffset) {
                val simpleDateFormat = SimpleDateFormat(verboseTimeZone, Locale.US)
                simpleDateFormat.isLenient = false
                simpleDateFormat.timeZone = TimeZone.getDefault()
                // The "-0000" suffix is added only so the string can be parsed into an instant,
                // which is then used to read the device's offset for that date, daylight saving
                // included.
                val date = simpleDateFormat.parse("$this-0000")
                // For example, an offset of 19800000 ms gives 5.5 hours, so "+05" plus 0.5 × 60 =
                // "30" is appended, giving "+0530". For -3.5, % 1 gives -0.5, so the result is
                // "-0330".
                val timeZone = TimeZone.getDefault().getOffset(date.time) / 3600000.0
                updatedDate += (if (timeZone >= 0) "+" else "-") + String.format(
                    Locale.US,
                    "%02d",
                    Math.abs(timeZone.toInt())
                ) + String.format(Locale.US, "%02d", ((Math.abs(timeZone % 1) * 60).toInt()))
            }
        }
        // The pattern letter Z expects a numeric RFC 822 offset, so a trailing "Z" is rewritten to
        // the equivalent "-0000".
        if (updatedDate.endsWith("Z")) {
            updatedDate = updatedDate.substring(0, updatedDate.length - 1)
            updatedDate += "-0000"
        }
    }
    val simpleDateFormat = SimpleDateFormat(verboseTimeZone, Locale.US)
    // In non-lenient mode, out-of-range fields such as month 13 are rejected instead of being
    // rolled over into the next unit.
    simpleDateFormat.isLenient = false
    return simpleDateFormat.parse(updatedDate)
}

fun String?.asTimeZone(): TimeZone {
    return if (!this.isNullOrBlank()) {
        // Java's TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown
        // non-blank ID yields GMT. Only a null or blank ID yields UTC.
        TimeZone.getTimeZone(this) ?: TimeZone.getTimeZone("UTC")
    } else TimeZone.getTimeZone("UTC")
}

/**
 * Splitting on single spaces keeps runs of spaces as empty words, so spacing is preserved. Only
 * the first character of each word changes, and the rest keep their case.
 */
fun String.capitalizeWords() = split(" ").joinToString(" ") {
    it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
}

/**
 * Accepts only ASCII '0'..'9'. isDigits below uses Char.isDigit, which also accepts other Unicode
 * digits.
 */
fun isNumeric(str: String): Boolean = str.isNotEmpty() && str.filter { it !in '0'..'9' }.isEmpty()
/**
 * Gives "" for null or a blank String, and otherwise prefix + toString() + postfix, so
 * 5.orEmptyPadded() is "5 ".
 */
fun <T> T?.orEmptyPadded(prefix: String = "", postfix: String = " "): String =
    if (this == null || (this is String && isBlank())) "" else "$prefix$this$postfix"

/**
 * Because the fold starts from isNotEmpty(), an empty string gives false.
 */
fun String.isDigits(): Boolean = fold(isNotEmpty()) { cumulator, item -> cumulator && item.isDigit() }

fun CharSequence?.isNotEmptyNorNull(): Boolean = this != null && this.isNotEmpty()

fun CharSequence?.isNotBlankNorNull(): Boolean = this != null && this.isNotBlank()
fun String?.parseDoubleSafely(): Double {
    return if (!this.isNullOrEmpty()) {
        return try {
            // Commas are turned into dots, so "1,5" parses as 1.5. "1,000.5" becomes "1.000.5",
            // which throws, and the catch returns 0.0.
            val value = this.replace(",", ".")
            if (value.startsWith(".", ignoreCase = true)) {
                value.padStart(1).toDouble()
            } else {
                value.toDouble()
            }
        } catch (e: NumberFormatException) {
            TimberLogger.w("Error when parsing string to double in add item screen")
            0.0
        }
    } else {
        0.0
    }
}

/**
 * The functions above under the StringExt name, for callers that call them as StringExt.name(receiver, ...).
 */
object StringExt {
    @JvmStatic fun capitalizeWords(string: String): String = string.capitalizeWords()

    @JvmStatic fun isNotBlankNorNull(string: CharSequence?): Boolean = string.isNotBlankNorNull()

    /** For callers that import StringExt.isNotBlankNorNull and call it on the receiver. */
    @JvmName("isNotBlankNorNullReceiver")
    fun CharSequence?.isNotBlankNorNull(): Boolean = this != null && this.isNotBlank()

    @JvmStatic fun isNotEmptyNorNull(string: CharSequence?): Boolean = string.isNotEmptyNorNull()

    /**
     * The fully qualified name makes this call the top-level function rather than recursing into
     * this method.
     */
    @JvmStatic fun isNumeric(str: String): Boolean = com.instacart.shopper.ext.isNumeric(str)

    @JvmStatic fun parseDoubleSafely(string: String?): Double = string.parseDoubleSafely()
}
