/*
 * Holds the settings that YAxis.applyStyle copies onto an MPAndroidChart Y axis. The label count
 * is clamped there to 2..25, and when startFromValue, endAtValue, the line configs or the label
 * offsets are null, the axis keeps its own value.
 */
package com.instacart.shopper.charts.barchart

import com.instacart.shopper.charts.formatter.Formatter

data class YAxisStyleConfig(
    val side: YAxisSide = YAxisSide.LEFT,
    val drawGridLines: Boolean = true,
    val drawAxisLine: Boolean = true,
    val startFromValue: Int? = 0,
    val endAtValue: Int?,
    val valueFormatter: Formatter,
    //Min step value between two neighbouring grid lines
    val valueStep: Float = 1f,
    val numberOfLabelsToShow: Int,
    val forceNumberOfLabelsToShow: Boolean = true,
    val isDrawTheLastGridLineEnabled: Boolean,
    val labelTextConfig: TextConfig,
    val gridLineConfig: LineConfig? = null,
    val axisLineConfig: LineConfig? = null,
    val limitLines: List<LimitLineConfig> = emptyList(),
    val labelXOffsetDp: Float? = null,
    val labelYOffsetDp: Float? = null
)
