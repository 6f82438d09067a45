/*
 * Groups a limit line's label, value, label text style and line style.
 */
package com.instacart.shopper.charts.barchart

data class LimitLineConfig(
    val label: String,
    val value: Float,
    val labelTextConfig: TextConfig,
    val lineConfig: LineConfig,
    val labelYOffsetDp: Float = 5f
)
