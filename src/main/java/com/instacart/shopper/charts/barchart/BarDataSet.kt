/*
 * One labelled series of bar entries, mapped to a library data set.
 */
package com.instacart.shopper.charts.barchart

data class BarDataSet<T>(
    val entries: List<BarEntry<T>>,
    val label: String,
)
