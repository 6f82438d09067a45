/*
 * Bundles x axis display options: an optional value range and label count, a required label
 * formatter and text style, optional grid and axis line styles, and a label y offset.
 */
package com.instacart.shopper.charts.barchart

import com.instacart.shopper.charts.formatter.SimpleListFormatter

data class XAxisStyleConfig(

    val drawAxisLine: Boolean = true,

    /**
     * Start and end values of the x axis.
     */
    val startFromValue: Int? = null,

    val endAtValue: Int? = null,
    val valueFormatter: SimpleListFormatter,
    val numberOfLabelsToShow: Int?,
    val labelTextConfig: TextConfig,
    val gridLineConfig: LineConfig? = null,
    val axisLineConfig: LineConfig? = null,
    val labelYOffsetDp: Float
)
