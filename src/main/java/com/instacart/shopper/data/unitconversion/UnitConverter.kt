/*
 * Turns meters and seconds into display text; distance defaults to DecimalOptions().
 */
package com.instacart.shopper.data.unitconversion

interface UnitConverter {
    fun distance(meters: Double, options: DecimalOptions = DecimalOptions()): String
    fun time(seconds: Long): String
}
