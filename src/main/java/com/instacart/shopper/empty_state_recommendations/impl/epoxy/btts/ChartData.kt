/*
 * Pairs a chart type with the ordered bar values it plots.
 */
package com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts

data class ChartData(
    val type: ChartType,
    val values: ArrayList<ChartDataValue>
)
