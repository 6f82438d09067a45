/*
 * Builds bar chart style configs from dashboard chart entries. barChartConfig turns the entries
 * into one data set in which each bar takes its entry's color and optional icon. It labels the x
 * axis with the entries' xLabel values and the right-hand y axis through a caller-supplied
 * formatter. Its marker text comes from the caller's markerFormat callback. The other four
 * functions only choose the number formatting and delegate to barChartConfig.
 * capacityOffBarChartConfig also raises every bar and undoes that shift in its marker text.
 */
package com.instacart.shopper.charts_partner_pick.impl

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.type.Color
import com.instacart.design.R.attr
import com.instacart.design.R.color as designColor
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint
import com.instacart.shopper.charts.barchart.BarChartStyleConfig
import com.instacart.shopper.charts.barchart.BarData
import com.instacart.shopper.charts.barchart.BarDataSet
import com.instacart.shopper.charts.barchart.BarEntry
import com.instacart.shopper.charts.barchart.BarStyleConfig
import com.instacart.shopper.charts.barchart.MarkerConfig
import com.instacart.shopper.charts.barchart.TextConfig
import com.instacart.shopper.charts.barchart.XAxisStyleConfig
import com.instacart.shopper.charts.barchart.YAxisSide
import com.instacart.shopper.charts.barchart.YAxisStyleConfig
import com.instacart.shopper.charts.formatter.Formatter
import com.instacart.shopper.charts.formatter.SimpleListFormatter
import com.instacart.shopper.charts.partner.pick.impl.R
import com.instacart.shopper.charts.partner.pick.impl.databinding.MarkerViewBinding
import com.instacart.shopper.core.utils.android.ext.getFontFromAttribute
import com.instacart.shopper.data.dashboard.ChartEntry
import com.instacart.shopper.rpc.toIntColor
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Shared builder that the four chart functions below call; markerType only decides whether the
 * last y grid line is drawn.
 */
fun barChartConfig(
    context: Context,
    entries: List<ChartEntry>,
    customYOffset: Float = 0f,
    markerType: Int? = null,
    yLabelFormat: (value: Float) -> String,
    markerFormat: (binding: MarkerViewBinding, value: Float) -> String,
): BarChartStyleConfig<String> {
    // Entries map one-to-one onto bars in list order, so barColors and the x labels line up with
    // them by position.
    val dataSets = listOf<BarDataSet<String>>(
        BarDataSet(
            entries.map { entry ->
                val drawable = entry.icon
                    ?.let { Icon.fromName(it) }
                    ?.toDrawable(context, null)
                    ?.let {
                        // The icon is tinted with the same RGB as the bar, so an icon and its bar
                        // match.
                        it.tint(Color(entry.color.red, entry.color.green, entry.color.blue).toIntColor())
                    }

                // The bar index is the entry's x truncated to Int, so 2.9 lands at index 2.
                BarEntry<String>(
                    index = entry.x.toInt(),
                    value = entry.y,
                    bag = "",
                    icon = drawable
                )
            },
            ""
        )
    )

    val barData = BarData<String>(dataSets)
    // Labels are looked up by position in the entries list, for example the third entry's xLabel
    // for the third bar.
    val xFormatter =
        SimpleListFormatter(entries.map { it.xLabel })
    // Integer division, so 7 entries give 2, and fewer than 3 entries give 0.
    val xLabelSkipCount: Int = ((entries.size) / 3)

    val xLabelStyle = TextConfig(
        textColor = ContextCompat.getColor(context, designColor.ds_system_grayscale_60),
        typeface = ResourcesCompat.getFont(
            context, getFontFromAttribute(attr.ds_font_regular, context)
        ) ?: Typeface.DEFAULT
    )

    val xAxisStyleConfig = XAxisStyleConfig(
        valueFormatter = xFormatter,
        numberOfLabelsToShow = xLabelSkipCount,
        labelTextConfig = xLabelStyle,
        labelYOffsetDp = 5f,
    )

    val yLabelStyle = TextConfig(
        textColor = ContextCompat.getColor(context, designColor.ds_system_grayscale_60),
        typeface = ResourcesCompat.getFont(
            context, getFontFromAttribute(attr.ds_font_regular, context)
        ) ?: Typeface.DEFAULT
    )
    // Exactly three y labels are forced, and their text always goes through the caller's
    // yLabelFormat.
    val yAxisStyleConfig = YAxisStyleConfig(
        side = YAxisSide.RIGHT,
        isDrawTheLastGridLineEnabled = markerType != null,
        endAtValue = null,
        valueFormatter = object : Formatter {
            // Adapts the plain yLabelFormat lambda to the chart library's Formatter interface.
            override fun getFormattedValue(value: Float): String = yLabelFormat(value)
        },
        numberOfLabelsToShow = 3,
        forceNumberOfLabelsToShow = true,
        labelTextConfig = yLabelStyle,
        labelYOffsetDp = customYOffset,
    )

    val barStyle = BarStyleConfig(
        barWidthPercentage = 0.8f,
        barCornerRadiusPx = run {
            // Converts a 3dp corner radius to pixels; at density 2.0 that is 6 px.
            val scale = context.resources.displayMetrics.density
            val dp = 3
            (dp * scale).roundToInt()
        },
        barShadowColor = ContextCompat.getColor(context, R.color.bar_shadow_color),
        barColors = entries.map { Color(it.color.red, it.color.green, it.color.blue).toIntColor() },
        barDataProvider = { barData },
        fitAllInViewPort = true
    )

    // On each marker update, the marker_root view is bound and its text is set from markerFormat.
    // The callback receives the binding, so it can also change the marker's views.
    val markerConfig = MarkerConfig(
        markerLayoutId = R.layout.marker_view,
        markerFormat = { view, _, y ->
            val binding = MarkerViewBinding.bind(view.findViewById(R.id.marker_root))
            binding.markerContent.text = markerFormat(binding, y)
        }
    )

    return BarChartStyleConfig(
        xAxisConfig = xAxisStyleConfig,
        yAxisConfig = yAxisStyleConfig,
        barStyleConfig = barStyle,
        markerConfig = markerConfig,
    )
}

fun capacityOffBarChartConfig(
    context: Context,
    entries: List<ChartEntry>,
): BarChartStyleConfig<String> {
    val numberFormat = NumberFormat.getInstance().also {
        it.maximumFractionDigits = 0
    }

    // Bars are raised by a share of the highest value; the marker subtracts it again
    val max = entries.maxOf { entry -> entry.y }
    // With a highest value of 50, the shift is 4.21, so an entry of 10 is drawn at 14.21. maxOf
    // throws if entries is empty.
    val customYOffset: Float = max * 0.0842.toFloat()

    // Copies the entry so that only y changes and the caller's list stays unmodified.
    fun chartEntry(entry: ChartEntry): ChartEntry {
        return entry.copy(
            y = entry.y + customYOffset
        )
    }

    val customOffsetEntries = entries.map { chartEntry(it) }

    // The y-axis labels format the shifted values. The -8f passed as customYOffset is the y-label
    // offset in dp, not this data shift.
    return barChartConfig(
        context = context,
        entries = customOffsetEntries,
        yLabelFormat = { value ->
            numberFormat.format(value)
        },
        markerFormat = { binding, value ->
            val offsetValue = value - customYOffset
            if (offsetValue == 0.0f) {
                // A bar whose original value was zero shows the cpp_off text instead of a number.
                context.getString(R.string.cpp_off)
            } else {
                numberFormat.format(value - customYOffset)
            }
        },
        customYOffset = -8f
    )
}

fun ordersBarChartConfig(
    context: Context,
    entries: List<ChartEntry>,
    markerType: Int?
): BarChartStyleConfig<String> {
    // Default-locale formatter that drops fractions, so 12.4 shows as 12.
    val numberFormat = NumberFormat.getInstance().also {
        it.maximumFractionDigits = 0
    }

    // The marker picks the cpp_orders plural from the value truncated to Int, so 1.0 selects the
    // singular form.
    return barChartConfig(
        context = context,
        entries = entries,
        markerType = markerType,
        yLabelFormat = { value ->
            numberFormat.format(value)
        },
        markerFormat = { binding, value ->
            context.resources.getQuantityString(
                R.plurals.cpp_orders,
                value.toInt(),
                numberFormat.format(value)
            )
        }
    )
}

fun salesBarChartConfig(
    context: Context,
    entries: List<ChartEntry>,
    markerType: Int?
): BarChartStyleConfig<String> {
    // Default-locale currency format with no minor units, so amounts show as whole currency
    // values.
    val numberFormat = NumberFormat.getCurrencyInstance().also {
        it.maximumFractionDigits = 0
    }

    return barChartConfig(
        context = context,
        entries = entries,
        markerType = markerType,
        yLabelFormat = { value ->
            numberFormat.format(value)
        },
        markerFormat = { binding, value ->
            numberFormat.format(value)
        }
    )
}

/**
 * Entries carry percentages (85 for 85%); labels and markers show them as whole percents.
 */
fun fiveHourAvailabilityBarChartConfig(
    context: Context,
    entries: List<ChartEntry>,
): BarChartStyleConfig<String> {
    // The percent format multiplies by 100, so the wrapped formats divide by 100 first: 85 becomes
    // 0.85, which shows as 85%.
    val numberFormat = NumberFormat.getPercentInstance().also {
        it.maximumFractionDigits = 0
    }

    return barChartConfig(
        context = context,
        entries = entries,
        yLabelFormat = FiveHourAvailabilityYLabelFormat(numberFormat),
        markerFormat = FiveHourAvailabilityMarkerFormat(context, numberFormat)
    )
}
