/*
 * Shows a distance in meters or kilometers, with kilometers formatted through the shared
 * formatter.
 */
package com.instacart.shopper.data.unitconversion

import android.content.res.Resources
import com.instacart.shopper.data.R
import kotlin.math.roundToInt

class MetricUnitConverter(override val res: Resources) : BaseUnitConverter() {

    override fun distance(meters: Double, options: DecimalOptions): String {
        // Under 100 m shows whole meters. Above that, 250 m shows as "0.25" km, and 1400 m with
        // default options shows as "1".
        return if (meters < 100) {
            res.getString(R.string.x_meters, meters.roundToInt())
        } else {
            res.getString(R.string.x_km, format(meters / Distance.KILOMETERS.inMeters, options))
        }
    }
}
