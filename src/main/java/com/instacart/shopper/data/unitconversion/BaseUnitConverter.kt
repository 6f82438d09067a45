/*
 * Shared base for the metric and imperial converters. It supplies the time text and a locale-aware
 * number formatter, while subclasses supply the Resources and the distance rules.
 */
package com.instacart.shopper.data.unitconversion

import android.content.res.Resources
import com.instacart.shopper.data.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

abstract class BaseUnitConverter : UnitConverter {
    abstract val res: Resources

    /**
     * Each constant holds the meters in one unit, so dividing meters by it gives that unit.
     */
    enum class Distance(val inMeters: Double) {
        MILES(1609.34),
        FEET(0.3048),
        KILOMETERS(1000.0)
    }

    override fun time(seconds: Long): String {
        // Integer division truncates, so 119 seconds counts as 1 minute.
        val minutes = seconds / 60
        return if (minutes < 60) {
            res.getString(R.string.x_minutes, minutes)
        } else {
            // Whole hours only: 5400 s is 90 minutes, which shows as 1 hour.
            res.getQuantityString(R.plurals.x_hours, (minutes / 60).toInt(), (minutes / 60).toInt())
        }
    }

    companion object {
        fun format(distance: Double, options: DecimalOptions): String {
            // The range is inclusive, so decimalPlace 1 builds "0.##": 0.456 gives "0.46", while
            // 2.6 with skipDecimalIfOverOne gives "3".
            return DecimalFormat(
                if (distance > 1 && options.skipDecimalIfOverOne) "#" else "0." + (0..options.decimalPlace).joinToString("") { "#" },
                DecimalFormatSymbols.getInstance(Locale.getDefault())
            ).format(distance)
        }
    }
}
