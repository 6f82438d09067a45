/*
 * Builds the full style configuration for a best-times bar chart. bttsBarChart counts the entries
 * across all data sets and uses that count to set the x-axis range and the number of x labels. It
 * then sets up a labelled x axis and a y axis with no visible values but two limit lines, built by
 * createLimitLine. The bars share one gradient, and a color filter chosen per item by isItemMuted
 * tints some of them. The three parts are returned together in one BarChartStyleConfig, with the
 * bars drawn from the barData passed in. toBestTimesChartLabel shortens label text on its own.
 */
package com.instacart.shopper.charts_btts

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.instacart.design.R as DesignR
import com.instacart.shopper.charts.barchart.BarChartStyleConfig
import com.instacart.shopper.charts.barchart.BarColorFilter
import com.instacart.shopper.charts.barchart.BarData
import com.instacart.shopper.charts.barchart.BarGradient
import com.instacart.shopper.charts.barchart.BarStyleConfig
import com.instacart.shopper.charts.barchart.LimitLineConfig
import com.instacart.shopper.charts.barchart.LineConfig
import com.instacart.shopper.charts.barchart.TextConfig
import com.instacart.shopper.charts.barchart.XAxisStyleConfig
import com.instacart.shopper.charts.barchart.YAxisStyleConfig
import com.instacart.shopper.charts.formatter.EmptyStringFormatter
import com.instacart.shopper.charts.formatter.SimpleListFormatter
import com.instacart.shopper.core.utils.android.ext.getFontFromAttribute
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Paints semi-opaque white over the bar with SRC_ATOP, so only the bar's own pixels get lighter;
 * it is built on first use and then shared by all charts.
 */
private val MUTED_TINT_COLOR_FILTER by lazy {
    BarColorFilter.TintColorFilter(
        PorterDuffColorFilter(
            Color.argb(179, 255, 255, 255),
            PorterDuff.Mode.SRC_ATOP
        )
    )
}

/**
 * Passed to BarGradient together with GRADIENT_OFFSETS as three colors and their three stop
 * positions.
 */
private val GRADIENT_COLORS = intArrayOf(
    android.graphics.Color.parseColor("#DE3534"),
    android.graphics.Color.parseColor("#E97300"),
    android.graphics.Color.parseColor("#F5C246")
)

private val GRADIENT_OFFSETS = floatArrayOf(
    0.245f,
    0.599f,
    0.948f,
)

fun bttsBarChart(
    context: Context,
    xAxisValueFormatter: SimpleListFormatter,
    barData: BarData<Any>,
    isGoalLight: Boolean,
    requestedNumberOfXLabels: Int?,
    isItemMuted: (Any) -> Boolean
): BarChartStyleConfig<Any> {
    // The total entry count across all data sets, which sets the x range below.
    val originalNumberOfElements = barData.dataSets.sumBy { it.entries.size }
    require(originalNumberOfElements >= 0) { "originalNumberOfElements should be bigger than 0" }
    // At least 5 slots, with extra room of about a tenth of the range before the first bar
    val lastValue = maxOf(5, originalNumberOfElements)
    // Worked numbers: 3 entries give lastValue 5, and 5/10 rounds to 1, so firstValue is -2 and
    // the axis spans -2..5. With 25 entries, 2.5 rounds to 3, so the axis spans -4..25.
    val firstValue = -((lastValue / 10f).roundToInt() + 1)
    // This is the label count handed to the x axis, and null leaves that choice to the chart. The
    // requested count is used when there is more than one entry and at least as many entries as
    // requested. Otherwise it is the span width: 3 entries with 7 requested give 2 + 5 = 7.
    val spaceBetweenXValues = if (requestedNumberOfXLabels == null) {
        null
    } else {
        require(requestedNumberOfXLabels > 0) { "requestedNumberOfXLabels should be bigger than 0" }
        require(firstValue <= 0) { "xRange.first should be less or equals to the zero" }
        require(lastValue >= originalNumberOfElements) {
            "xRange.last should be bigger or equals to the originalNumberOfElements"
        }
        if (originalNumberOfElements != 1 && originalNumberOfElements >= requestedNumberOfXLabels) {
            requestedNumberOfXLabels
        } else {
            abs(firstValue) + abs(lastValue)
        }
    }

    // Labels come from the caller's SimpleListFormatter. It maps each integer x to a list entry
    // and returns an empty string for the negative padding slots.
    val xAxisStyleConfig = XAxisStyleConfig(
        startFromValue = firstValue,
        endAtValue = lastValue,
        valueFormatter = xAxisValueFormatter,
        numberOfLabelsToShow = spaceBetweenXValues,
        labelTextConfig = TextConfig(
            typeface = ResourcesCompat.getFont(
                context,
                getFontFromAttribute(DesignR.attr.ds_font_semi_bold, context)
            ) ?: Typeface.DEFAULT,
            textColor = ContextCompat.getColor(context, R.color.ids_barchart_limit_line_text_color),
        ),
        axisLineConfig = LineConfig(ContextCompat.getColor(context, android.R.color.transparent)),
        gridLineConfig = LineConfig(ContextCompat.getColor(context, R.color.ids_barchart_limit_line_color)),
        labelYOffsetDp = 5f
    )

    // The y range is left unset and there is a single label, formatted as an empty string at text
    // size 0. The axis and grid lines are transparent, so only the limit lines at one and two
    // thirds show.
    val yAxisStyleConfig = YAxisStyleConfig(
        startFromValue = null,
        endAtValue = null,
        numberOfLabelsToShow = 1,
        isDrawTheLastGridLineEnabled = false,
        valueFormatter = EmptyStringFormatter(),
        labelTextConfig = TextConfig(
            textSize = 0,
            typeface = ResourcesCompat.getFont(
                context,
                getFontFromAttribute(DesignR.attr.ds_font_semi_bold, context)
            ) ?: Typeface.DEFAULT,
            textColor = ContextCompat.getColor(context, R.color.ids_barchart_y_label_text_color),
        ),
        axisLineConfig = LineConfig(ContextCompat.getColor(context, android.R.color.transparent)),
        gridLineConfig = LineConfig(ContextCompat.getColor(context, android.R.color.transparent)),
        limitLines = listOf(
            createLimitLine(context, context.getString(R.string.limitLine_mediumChartLimit), 1f / 3f),
            createLimitLine(context, context.getString(R.string.limitLine_highChartLimit), 2f / 3f)
        )
    )

    // Used as the bar corner radius: 40 dp converted to pixels when isGoalLight is true, otherwise
    // 0.
    val barWidth = (if (isGoalLight) 40 else 0) * context.resources.displayMetrics.density
    val labelTextSizeInPixels = 4 * context.resources.displayMetrics.density

    // All bars share one gradient, and each item gets MUTED_TINT_COLOR_FILTER when isItemMuted
    // returns true, otherwise its original colors.
    val barStyleConfig = BarStyleConfig<Any>(
        barCornerRadiusPx = barWidth.roundToInt(),
        barWidthPercentage = null,
        barGradient = BarGradient(
            GRADIENT_COLORS,
            GRADIENT_OFFSETS
        ),
        barColorFilterDecorator = { item, _ ->
            if (isItemMuted(item)) {
                MUTED_TINT_COLOR_FILTER
            } else {
                BarColorFilter.OriginalColorFilter
            }
        },
        barAlphaDecorator = { item, _ ->
            isItemMuted(item)
            200
        },
        barDataProvider = { barData },
        fitAllInViewPort = true
    )

    return BarChartStyleConfig(
        xAxisConfig = xAxisStyleConfig,
        yAxisConfig = yAxisStyleConfig,
        barStyleConfig = barStyleConfig
    )
}

/**
 * Styles a limit line's label and line color. The text uses the semi-bold design font and falls
 * back to Typeface.DEFAULT when the font lookup returns null.
 */
private fun createLimitLine(
    context: Context,
    text: String,
    verticalPositionPercent: Float
): LimitLineConfig {
    val textConfig = TextConfig(
        typeface = ResourcesCompat.getFont(
            context,
            getFontFromAttribute(DesignR.attr.ds_font_semi_bold, context)
        ) ?: Typeface.DEFAULT,
        textColor = ContextCompat.getColor(context, R.color.ids_barchart_y_label_text_color),
    )
    val lineConfig = LineConfig(ContextCompat.getColor(context, R.color.ids_barchart_limit_line_color))
    return LimitLineConfig(text, verticalPositionPercent, textConfig, lineConfig)
}

/**
 * Keeps at most the first four characters, because the range 0..3 is inclusive: "Monday" becomes
 * "Mond", while "Sun" comes back unchanged.
 */
fun String.toBestTimesChartLabel(): String {
    return if (length >= 4) {
        substring(0..3)
    } else {
        this
    }
}
