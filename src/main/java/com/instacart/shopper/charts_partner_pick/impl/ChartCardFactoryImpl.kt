/*
 * Implements ChartCardFactory by turning each chart's data into text and packing it, with the
 * chart's entries, legend and update time, into an Epoxy card model. Each create method follows
 * the same path. It builds a leading label from the current value, then a trailing arrow and label
 * from the benchmark via getBenchmarkDrawable and createPercentStr, then a second label, then a
 * footer parsed from an HTML string resource. The class holds no state, so the methods can be
 * called in any order.
 */
package com.instacart.shopper.charts_partner_pick.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.core.content.ContextCompat
import com.instacart.design.R.color
import com.instacart.design.icon.R.drawable
import com.instacart.design.internal.tint
import com.instacart.shopper.charts.partner.pick.impl.R.plurals
import com.instacart.shopper.charts.partner.pick.impl.R.string
import com.instacart.shopper.charts_partner_pick.ChartCardFactory
import com.instacart.shopper.charts_partner_pick.impl.epoxy.CapacityOffChartCardEpoxyModel
import com.instacart.shopper.charts_partner_pick.impl.epoxy.SalesOrdersChartCardEpoxyModel
import com.instacart.shopper.charts_partner_pick.impl.views.ChartHeader
import com.instacart.shopper.data.dashboard.CapacityOffChart
import com.instacart.shopper.data.dashboard.ChartType
import com.instacart.shopper.data.dashboard.FiveHourAvailabilityChart
import com.instacart.shopper.data.dashboard.OrdersChart
import com.instacart.shopper.data.dashboard.SalesChart
import java.text.NumberFormat
import kotlin.math.abs

class ChartCardFactoryImpl: ChartCardFactory {

    /**
     * The sign is dropped and the arrow from getBenchmarkDrawable shows direction instead: -12
     * gives "12%", 7 gives "7%" and 0 gives "0%".
     */
    fun createPercentStr(value: Int): String = "${abs(value)}%"

    // With needPositive set, a decrease is shown in the success colour and an increase in the detrimental one.
    fun getBenchmarkDrawable(
        context: Context,
        benchmark: Int?,
        needPositive: Boolean
    ): Drawable? {

        // A null benchmark, or one of exactly zero, matches neither branch and returns null, so
        // the header shows no arrow.
        if (benchmark != null) {
            // fonColorId tints the down arrow and reversFonColorId tints the up arrow, so the two
            // arrows always get opposite colours. With needPositive false, a rise is tinted
            // success and a fall detrimental.
            val fonColorId = if (needPositive) {
                color.ds_system_success_regular
            } else {
                color.ds_system_detrimental_regular
            }

            val reversFonColorId = if (needPositive) {
                color.ds_system_detrimental_regular
            } else {
                color.ds_system_success_regular
            }

            when {
                benchmark < 0 -> {
                    // If getDrawable returns null, ?.let skips tinting and null is returned.
                    // Otherwise the drawable produced by tint is returned.
                    return ContextCompat.getDrawable(context, drawable.ds_arrow_down)?.let {
                        it.tint(ContextCompat.getColor(context, fonColorId))
                    }
                }
                benchmark > 0 -> {
                    return ContextCompat.getDrawable(context, drawable.ds_arrow_up)?.let {
                        it.tint(ContextCompat.getColor(context, reversFonColorId))
                    }
                }
            }
        }

        return null
    }

    override fun createCapacityOffChart(
        context: Context,
        item: CapacityOffChart,
        adapterPosition: Int,
        onClick: (Int) -> Unit
    ) : CapacityOffChartCardEpoxyModel {

        val r = context.resources

        // The plural form is chosen from item.hours, and the same number fills the text. In
        // English, 1 picks the singular entry and 3 the plural.
        val cpp_hours = r.getQuantityString(plurals.cpp_hours, item.hours, item.hours.toString())
        // needPositive is true only for this card, so a negative hours benchmark gets a
        // success-coloured down arrow, the reverse of the other three cards.
        val drawable = getBenchmarkDrawable(context, item.benchmarkHours, true)
        // Unlike the percent benchmarks, the hours benchmark keeps its sign: -2 is passed as both
        // the plural quantity and the text "-2". A null benchmark shows "--".
        val title_1 = "${
            item.benchmarkHours?.let {"${r.getQuantityString(plurals.cpp_hrs, it, "$it")}"} ?: "--"}"
        val title_2x = context.getString(string.cpp_capacity_off)
        val cpp_orders_lost = r.getQuantityString(plurals.cpp_orders_lost, item.ordersLost, "${item.ordersLost}")
        // The footer resource is parsed as legacy-mode HTML with no image getter or tag handler,
        // so its markup becomes spans in the returned Spanned.
        val cpp_old_footer = Html.fromHtml(context.getString(string.cpp_capacity_off_footer), Html.FROM_HTML_MODE_LEGACY, null, null)

        // index reuses the adapter position passed in, so card order follows the caller's
        // positions.
        return CapacityOffChartCardEpoxyModel(
            index = adapterPosition,
            chartHeader = ChartHeader(
                leadingLabel = cpp_hours,
                trailingDrawable = drawable,
                trailingLabel = title_1,
                leadingLabel2 = title_2x,
                trailingLabel2 = item.benchmarkDate
            ),
            ordersLost = cpp_orders_lost,
            chartEntries = item.entries,
            legend = item.legend,
            updatedAt = item.updatedAt,
            footer = cpp_old_footer,
            focusListener = onClick
        )
    }

    override fun createFiveHourAvailabilityChart(
        context: Context,
        item: FiveHourAvailabilityChart,
        adapterPosition: Int,
        onClick: (Int) -> Unit
    ) : FiveHourAvailabilityChartCardEpoxyModel {

        val cpp_percents = createPercentStr(item.fiveHourAvailability)
        val drawable = getBenchmarkDrawable(context, item.benchmarkFiveHourAvailability, false)
        // The benchmark also goes through createPercentStr, so both labels lose their sign and
        // only the arrow shows direction. A null benchmark gives "--".
        val title_1 = "${
            item.benchmarkFiveHourAvailability?.let { "${createPercentStr(it)}" } ?: "--"}"
        val title_2x = context.getString(string.cpp_5_hour_availability)
        val cpp_old_footer = Html.fromHtml(context.getString(string.cpp_five_hour_availability_footer), Html.FROM_HTML_MODE_LEGACY, null, null)

        // This is the only card that also carries item.progressBar, which is passed through
        // unchanged.
        return FiveHourAvailabilityChartCardEpoxyModel(
            index = adapterPosition,
            chartHeader = ChartHeader(
                leadingLabel = "${cpp_percents}",
                trailingDrawable = drawable,
                trailingLabel = title_1,
                leadingLabel2 = title_2x,
                trailingLabel2 = item.benchmarkDate),
            progressBar = item.progressBar,
            chartEntries = item.entries,
            legend = item.legend,
            updatedAt = item.updatedAt,
            footer = cpp_old_footer,
            focusListener = onClick
        )
    }

    override fun createOrdersChartCard(
        context: Context,
        item: OrdersChart,
        adapterPosition: Int,
        onClick: (Int) -> Unit
    ) : SalesOrdersChartCardEpoxyModel {

        val r = context.resources

        val cpp_orders = r.getQuantityString(plurals.cpp_orders, item.orders, "${item.orders}")
        // The orders benchmark is shown as an unsigned percent, while the order count and the
        // total orders use plural resources keyed by their own counts.
        val drawable = getBenchmarkDrawable(context, item.benchmarkOrders, false)
        val title_1 = "${item.benchmarkOrders?.let { "${createPercentStr(it)}" } ?: "--"}"
        val title_2x = r.getQuantityString(plurals.cpp_total_orders, item.totalOrders, "${item.totalOrders}")
        val cpp_orders_footer = Html.fromHtml(context.getString(string.cpp_orders_footer), Html.FROM_HTML_MODE_LEGACY, null, null)

        // chartType ORDERS marks which kind of data the shared SalesOrdersChartCardEpoxyModel
        // holds, and the whole OrdersChart is passed as selectedStatus.
        return SalesOrdersChartCardEpoxyModel(
            index = adapterPosition,
            chartHeader = ChartHeader(
                leadingLabel = cpp_orders,
                trailingDrawable = drawable,
                trailingLabel = title_1,
                leadingLabel2 = title_2x,
                trailingLabel2 = item.benchmarkDate),
            chartType = ChartType.ORDERS,
            selectedStatus = item,
            chartEntries = item.entries,
            legend = item.legend,
            updatedAt = item.updatedAt,
            footer = cpp_orders_footer,
            focusListener = onClick
        )
    }

    override fun createSalesChartCard(
        context: Context,
        item: SalesChart,
        adapterPosition: Int,
        onClick: (Int) -> Unit
    ) : SalesOrdersChartCardEpoxyModel {

        // Sales is formatted with the default locale's currency format, limited by apply to whole
        // units. For example, 1234 becomes "$1,234" in a US locale. The result then fills the
        // cpp_sales template.
        val cpp_sales = context.getString(string.cpp_sales, NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 0
        }.format(item.sales.toDouble()))
        val drawable = getBenchmarkDrawable(context, item.benchmarkSales, false)
        val title_1 = "${item.benchmarkSales?.let{ "${createPercentStr(it)}" } ?: "--"}"
        // Total sales gets its own formatter with the same whole-unit limit before it fills the
        // cpp_total_sales template.
        val title_2x = context.getString(string.cpp_total_sales, NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 0
        }.format(item.totalSales.toDouble()))
        val cpp_sales_footer = Html.fromHtml(context.getString(string.cpp_sales_footer), Html.FROM_HTML_MODE_LEGACY, null, null)

        // This builds the same model class as the orders card, marked with chartType SALES, and
        // the SalesChart itself goes in as selectedStatus.
        return SalesOrdersChartCardEpoxyModel(
            index = adapterPosition,
            chartHeader = ChartHeader(
                leadingLabel = cpp_sales,
                trailingDrawable = drawable,
                trailingLabel = title_1,
                leadingLabel2 = title_2x,
                trailingLabel2 = item.benchmarkDate),
            chartType = ChartType.SALES,
            selectedStatus = item,
            chartEntries = item.entries,
            legend = item.legend,
            updatedAt = item.updatedAt,
            footer = cpp_sales_footer,
            focusListener = onClick
        )
    }
}
