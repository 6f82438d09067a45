/*
 * Wraps a chart-library bar chart in a ConstraintLayout and sets it up from a BarChartStyleConfig.
 * setConfig first sets touch, drag and marker behaviour, offsets and custom renderers. It then
 * converts the config's own BarData, BarDataSet and BarEntry types into the library's types and
 * styles their value labels. Next it styles the legend and both axes. If the bars do not all fit,
 * it narrows the visible window so the chart scrolls. A ChartRedrawRunnable is posted to the chart
 * as the last step.
 */
package com.instacart.shopper.charts.barchart

import com.instacart.shopper.charts.barchart.style.ChartRedrawRunnable
import com.instacart.shopper.charts.barchart.style.ConfiguredMarkerView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.BarData as ChartBarData
import com.github.mikephil.charting.data.BarDataSet as ChartBarDataSet
import com.github.mikephil.charting.data.BarEntry as ChartBarEntry
import com.instacart.shopper.charts.barchart.style.applyStyle
import com.instacart.shopper.charts.databinding.IsBarChartBinding
import com.instacart.shopper.charts.formatter.FormatterAdapter

/**
 * /!\ WARNING
 * Each styling field corresponds to a property mutating a Bar View.
 * If viewState pass null to styling, make sure to reset to default properties!
 */
class BarChartView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attachToRoot true, so the chart layout becomes a child of this view; it is
     * public, so callers can reach the chart directly.
     */
    val binding = IsBarChartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call overwrites the chart's settings again, so it may be called repeatedly, for example
     * on every new view state; anything a call does not set keeps its earlier value.
     */
    fun <T : Any> setConfig(styleConfig: BarChartStyleConfig<T>) {
        with(binding.barChart) {
            val fitAllInViewPort: Boolean = styleConfig.barStyleConfig.fitAllInViewPort
            val markerConfig = styleConfig.markerConfig
            // Touch is needed for dragging when the bars scroll, or for taps when a marker exists.
            // For example, fitAllInViewPort true with no marker turns touch off, while
            // fitAllInViewPort true with a marker keeps touch on but drag off.
            val isTouchEnabled: Boolean = !fitAllInViewPort || markerConfig != null

            setPinchZoom(false)
            setTouchEnabled(isTouchEnabled)
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            setDragXEnabled(fitAllInViewPort.not())
            setDragYEnabled(false)
            setDoubleTapToZoomEnabled(false)
            if (markerConfig != null) {
                setMarker(
                    ConfiguredMarkerView(
                        markerConfig = markerConfig,
                        context = context,
                        layoutResource = markerConfig.markerLayoutId,
                    )
                )
            } else {
                // Clears any marker left from an earlier call.
                setMarker(null)
            }

            description.isEnabled = false
            setDrawGridBackground(false)
            setFitBars(true)

            setExtraTopOffset(styleConfig.topExtraOffsetDp)
            setExtraLeftOffset(styleConfig.leftExtraOffsetDp)
            setExtraBottomOffset(styleConfig.bottomExtraOffsetDp)
            setExtraRightOffset(styleConfig.rightExtraOffsetDp)

            // Replaces the library's left Y axis renderer; it uses the left-axis transformer to
            // map values to pixels.
            rendererLeftYAxis = SkipLastGridLineYAxisRenderer(
                viewPortHandler,
                axisLeft,
                getTransformer(AxisDependency.LEFT),
            )
            // The X axis renderer receives the bar viewport left padding from the bar style
            // config.
            setXAxisRenderer(
                XAxisRenderer(
                    viewPortHandler,
                    xAxis,
                    getTransformer(AxisDependency.LEFT),
                    styleConfig.barStyleConfig.barViewportLeftPaddingPx,
                )
            )

            // Bar drawing is delegated to a custom renderer that reads barStyleConfig.
            renderer = BarChartRenderer(
                chart = this,
                animator = animator,
                viewPortHandler = viewPortHandler,
                config = styleConfig.barStyleConfig,
            )

            // The provider may return null; data is then null, and setData(null) empties the
            // chart.
            val barData = styleConfig.barStyleConfig.barDataProvider()
            // Each entry's index becomes its x position, so index 3 is drawn at x = 3f; bag is
            // passed along as the entry's data object.
            val data = barData?.let { provided ->
                ChartBarData(
                    provided.dataSets.map { d: BarDataSet<T> ->
                        ChartBarDataSet(
                            d.entries.map { e ->
                                ChartBarEntry(
                                    e.index.toFloat(),
                                    e.value,
                                    e.icon,
                                    e.bag,
                                )
                            },
                            d.label,
                        ).apply {
                            setDrawIcons(true)
                            // Highlighting stays enabled below so taps still select a bar, but an
                            // alpha of 0 draws no visible highlight overlay on it.
                            highLightAlpha = 0
                            // Binds every data set to the one Y axis that is enabled further down,
                            // so the values are scaled against the visible axis.
                            axisDependency = when (styleConfig.yAxisConfig.side) {
                                YAxisSide.LEFT -> AxisDependency.LEFT
                                YAxisSide.RIGHT -> AxisDependency.RIGHT
                            }
                        }
                    }
                )
            }

            // One text size is shared by the bar value labels and the X axis labels.
            val defaultTextSize = 10f
            val xAxisConfig = styleConfig.xAxisConfig
            if (data != null) {
                data.dataSets.forEach {
                    it.setDrawValues(true)
                }

                val barWidthPercentage = styleConfig.barStyleConfig.barWidthPercentage
                if (barWidthPercentage != null) {
                    // The bar data object is rebuilt on every call, so a null percentage leaves
                    // the library's default bar width.
                    data.barWidth = barWidthPercentage
                }

                data.dataSets.forEach {
                    it.valueTextSize = defaultTextSize
                    it.valueTextColor = styleConfig.xAxisConfig.labelTextConfig.textColor
                    it.valueTypeface = styleConfig.xAxisConfig.labelTextConfig.typeface
                    // Value labels reuse the X axis label colour, typeface and value formatter
                    // rather than having their own config.
                    it.valueFormatter = FormatterAdapter(xAxisConfig.valueFormatter)
                    it.setDrawValues(true)
                    it.isHighlightEnabled = true
                }
            }
            setData(data)

            with(legend) {
                isEnabled = false
                form = Legend.LegendForm.NONE
            }

            with(xAxis) {
                setDrawLabels(true)
                setDrawGridLines(false)
                setDrawAxisLine(styleConfig.xAxisConfig.drawAxisLine)
                setDrawLimitLinesBehindData(true)
                // When no count is configured, the axis's current label count is kept; false means
                // the count is not forced.
                setLabelCount(
                    styleConfig.xAxisConfig.numberOfLabelsToShow ?: xAxis.labelCount,
                    false,
                )
                styleConfig.xAxisConfig.startFromValue?.let { min ->
                    setAxisMinimum(min.toFloat())
                }
                styleConfig.xAxisConfig.endAtValue?.let { max ->
                    setAxisMaximum(max.toFloat())
                }
                valueFormatter = FormatterAdapter(xAxisConfig.valueFormatter)
                xOffset = 0f
                yOffset = styleConfig.xAxisConfig.labelYOffsetDp
                // A granularity of 1 keeps labels on whole steps, matching the integer x positions
                // built from the entry indexes.
                granularity = 1f
                position = XAxisPosition.BOTTOM

                with(styleConfig.xAxisConfig.axisLineConfig) {
                    // A null line config returns early, so the axis line colour and width from an
                    // earlier call, or the library defaults, stay in place.
                    if (this == null) return@with
                    axisLineColor = lineColor
                    axisLineWidth = 1f
                }

                with(styleConfig.xAxisConfig.gridLineConfig) {
                    if (this == null) return@with
                    gridColor = lineColor
                    gridLineWidth = 1f
                }

                val labelTextConfig = styleConfig.xAxisConfig.labelTextConfig
                textColor = labelTextConfig.textColor
                textSize = defaultTextSize
                typeface = labelTextConfig.typeface
            }

            // Exactly one Y axis is enabled, namely the one matching side, and only that axis is
            // styled.
            axisLeft.isEnabled = styleConfig.yAxisConfig.side == YAxisSide.LEFT
            if (axisLeft.isEnabled) {
                axisLeft.applyStyle(styleConfig.yAxisConfig)
            }
            axisRight.isEnabled = styleConfig.yAxisConfig.side == YAxisSide.RIGHT
            if (axisRight.isEnabled) {
                axisRight.applyStyle(styleConfig.yAxisConfig)
            }

            // This step runs after setData and after the axis bounds are set, so the 10-unit
            // visible window is measured against the final data range. zoomToCenter then zooms x
            // by 1.4 around the centre. If a start value exists, the view scrolls so that value is
            // at the left edge.
            if (!styleConfig.barStyleConfig.fitAllInViewPort) {
                // Limit the visible x range so the bars scroll horizontally
                setVisibleXRange(10f, 10f)
                zoomToCenter(1.4f, 1f)
                styleConfig.xAxisConfig.startFromValue?.toFloat()?.let { min ->
                    moveViewToX(min)
                }
            }

            // Posted rather than run directly, so it executes from the view's message queue after
            // setConfig has returned.
            post(ChartRedrawRunnable(this))
        }
    }
}
