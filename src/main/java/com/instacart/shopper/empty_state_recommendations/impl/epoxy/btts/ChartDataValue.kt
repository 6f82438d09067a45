/*
 * One bar: its raw label, its height and its muted flag.
 */
package com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts

data class ChartDataValue(
    val label: String,
    val value: Float,
    val muted: Boolean
)
