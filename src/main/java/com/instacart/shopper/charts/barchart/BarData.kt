/*
 * Chart input made of labelled data sets, empty by default, which BarChartView converts.
 */
package com.instacart.shopper.charts.barchart

data class BarData<T>(
    val dataSets: List<BarDataSet<T>> = emptyList(),
)
