/*
 * Groups the axis, bar and optional marker styles for a bar chart, with extra dp offsets on each
 * side that default to zero.
 */
package com.instacart.shopper.charts.barchart

data class BarChartStyleConfig<T>(
    val xAxisConfig: XAxisStyleConfig,
    val yAxisConfig: YAxisStyleConfig,
    val barStyleConfig: BarStyleConfig<T>,
    val markerConfig: MarkerConfig? = null,

    val topExtraOffsetDp: Float = 0f,
    val leftExtraOffsetDp: Float = 0f,
    val bottomExtraOffsetDp: Float = 0f,
    val rightExtraOffsetDp: Float = 0f,
)
