/*
 * Turns a y value such as 85 into a 85% label by dividing by 100 before percent formatting.
 */
package com.instacart.shopper.charts_partner_pick.impl

import java.text.NumberFormat

internal class FiveHourAvailabilityYLabelFormat(
    private val yLabelFormat: NumberFormat,
) : (Float) -> String {

    override fun invoke(value: Float): String {
        return yLabelFormat.format(value / 100)
    }
}
