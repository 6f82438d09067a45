/*
 * Converts ChartData into bar data split into muted and active data sets.
 */
package com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts

import com.instacart.shopper.charts.barchart.BarData
import com.instacart.shopper.charts.barchart.BarDataSet
import com.instacart.shopper.charts.barchart.BarEntry

fun ChartData.toBarData(): BarData<ChartDataValue> {
    return values.withIndex()
        .map { it.index to it.value }
        .groupBy { it.second.muted }.map {
            BarDataSet(
                label = if (it.key) {
                    "Muted"
                } else {
                    "Active"
                },
                entries = it.value.map { itemMap ->
                    BarEntry(itemMap.first, itemMap.second.value, itemMap.second, null)
                }
            )
        }.let(::BarData)
}
