/*
 * Bar entry built by toBarChar from a ChartValue, keeping its value, muted flag and label.
 */
package com.instacart.shopper.best.times

data class ISBarChartValue(
    val value: Float,
    val muted: Boolean,
    val label: String
)
