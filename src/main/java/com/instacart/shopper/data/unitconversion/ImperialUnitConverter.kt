/*
 * Shows a distance in feet or miles, with miles formatted through the shared formatter.
 */
package com.instacart.shopper.data.unitconversion

import android.content.res.Resources
import com.instacart.shopper.data.R
import kotlin.math.roundToInt

class ImperialUnitConverter(override val res: Resources) : BaseUnitConverter() {

    override fun distance(meters: Double, options: DecimalOptions): String {
        val feet: Int = (meters / Distance.FEET.inMeters).roundToInt()
        // 528 feet is a tenth of a mile. 100 m gives "328 ft", while 200 m gives 0.124 miles,
        // shown as "0.12".
        return if (feet < 528) {
            res.getString(R.string.x_feet, feet)
        } else {
            res.getString(R.string.x_miles, format(meters / Distance.MILES.inMeters, options))
        }
    }
}
