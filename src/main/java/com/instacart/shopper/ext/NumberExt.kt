/*
 * Formats and rounds Doubles for display, with a NumberExt object exposing the same functions as
 * static methods.
 */
package com.instacart.shopper.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * With the unit shown, up to two decimals are kept, so 2.5 with "kg" gives "2.5 kg". Without it,
 * the value is rounded to a whole number, so 2.5 gives "3".
 */
fun Double.formatAsUnitString(unit: String, showUnit: Boolean): String {
    return if (showUnit) {
        "${formatDoubleAsString()} $unit"
    } else {
        "${roundToInt()}"
    }
}

fun Double.formatDoubleAsString(): String {
    // The 0.## pattern drops trailing zeros, so 3.0 prints "3" and 1.256 prints "1.26".
    return DecimalFormat("0.##").run {
        this.format(this@formatDoubleAsString)
    }
}

fun Double.round(scale: Int = 2): Double {
    // BigDecimal(Double) keeps the exact binary value, so 1.005 is stored just below the tie and
    // rounds to 1.0.
    return BigDecimal(this).setScale(scale, RoundingMode.HALF_UP).toDouble()
}

/**
 * The functions above under the NumberExt name, for callers that call them as NumberExt.name(receiver, ...).
 */
object NumberExt {
    /**
     * Takes the unit before the value, unlike the extension.
     */
    @JvmStatic fun formatAsUnitString(unit: String, value: Double, showUnit: Boolean): String =
        value.formatAsUnitString(unit, showUnit)

    @JvmStatic fun formatDoubleAsString(value: Double): String = value.formatDoubleAsString()

    @JvmStatic @JvmOverloads fun round(value: Double, scale: Int = 2): Double = value.round(scale)
}
