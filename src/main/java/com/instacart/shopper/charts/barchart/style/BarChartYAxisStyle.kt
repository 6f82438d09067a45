/*
 * Copies a YAxisStyleConfig onto an MPAndroidChart YAxis in one pass. Limit, axis and grid lines
 * are always drawn 1 wide, whatever the config says. When an optional field is null, the matching
 * colour, minimum, maximum or offset on the axis is left as it was.
 */
package com.instacart.shopper.charts.barchart.style

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.instacart.shopper.charts.barchart.YAxisStyleConfig
import com.instacart.shopper.charts.formatter.FormatterAdapter

fun YAxis.applyStyle(axisConfig: YAxisStyleConfig) {
    setDrawGridLines(axisConfig.drawGridLines)
    setDrawAxisLine(axisConfig.drawAxisLine)
    setDrawLimitLinesBehindData(true)

    // Clamped to the library's allowed range: a request for 30 labels is sent as 25, and a request
    // for 0 is sent as 2.
    setLabelCount(
        when {
            axisConfig.numberOfLabelsToShow > 25 -> 25 // 25 is the MPAndroidChart max label count
            axisConfig.numberOfLabelsToShow < 2 -> 2 // 2 is the MPAndroidChart minimum label count
            else -> axisConfig.numberOfLabelsToShow
        },
        axisConfig.forceNumberOfLabelsToShow
    )
    setDrawTopYLabelEntry(axisConfig.isDrawTheLastGridLineEnabled)

    // Clearing first means that applying a config again replaces the earlier limit lines instead
    // of adding to them.
    removeAllLimitLines()
    axisConfig.limitLines.forEach {
        addLimitLine(LimitLine(it.value, it.label).apply {
            // Offsets, widths and text sizes are given in dp; the setters convert them to pixels
            yOffset = it.labelYOffsetDp

            lineColor = it.lineConfig.lineColor
            lineWidth = 1f

            val labelTextConfig = it.labelTextConfig
            textColor = labelTextConfig.textColor
            textSize = labelTextConfig.textSize.toFloat()
            typeface = labelTextConfig.typeface

            labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        })
    }

    // Granularity keeps neighbouring labels at least valueStep apart, so a step of 1 prevents
    // fractional labels.
    granularity = axisConfig.valueStep

    val labelTextConfig = axisConfig.labelTextConfig
    textColor = labelTextConfig.textColor
    textSize = labelTextConfig.textSize.toFloat()
    typeface = labelTextConfig.typeface

    axisConfig.axisLineConfig?.let {
        axisLineColor = it.lineColor
        axisLineWidth = 1f
    }

    axisConfig.gridLineConfig?.let {
        gridColor = it.lineColor
        gridLineWidth = 1f
    }

    // Adapts the chart module's own Formatter to the library's formatter interface.
    valueFormatter = FormatterAdapter(axisConfig.valueFormatter)

    // startFromValue defaults to 0, so the axis starts at zero unless the config passes null,
    // which lets the library take the minimum from the data.
    axisConfig.startFromValue?.let {
        axisMinimum = it.toFloat()
    }

    axisConfig.endAtValue?.let {
        axisMaximum = it.toFloat()
    }

    axisConfig.labelXOffsetDp?.let {
        xOffset = it
    }

    axisConfig.labelYOffsetDp?.let {
        yOffset = it
    }
}
