/*
 * Renders one dashboard card holding a bar chart of sales or orders per x value, with three filter
 * pills (all, pickup, delivery), a legend, an update time and a footer. bind fills every view from
 * the model's fields. Pill taps write the chosen status into the selectedStatus object and then
 * run bind again, so the pills and chart redraw from that updated value. Visibility callbacks pass
 * the card's horizontal visible fraction to the footer and report the card's index once it becomes
 * focused.
 */
package com.instacart.shopper.charts_partner_pick.impl.epoxy

import android.text.Spanned
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.VisibilityState
import com.instacart.design.selectors.Pill
import com.instacart.design.selectors.PillsContainer
import com.instacart.shopper.charts.partner.pick.impl.R
import com.instacart.shopper.charts.partner.pick.impl.databinding.EpoxySalesOrdersChartCardBinding
import com.instacart.shopper.charts_partner_pick.impl.chartVisibilityChanged
import com.instacart.shopper.charts_partner_pick.impl.ordersBarChartConfig
import com.instacart.shopper.charts_partner_pick.impl.salesBarChartConfig
import com.instacart.shopper.charts_partner_pick.impl.views.ChartHeader
import com.instacart.shopper.data.dashboard.ChartEntry
import com.instacart.shopper.data.dashboard.ChartLegend
import com.instacart.shopper.data.dashboard.ChartStatus
import com.instacart.shopper.data.dashboard.ChartType
import com.instacart.shopper.data.dashboard.SalesOrdersChartEntry
import com.instacart.shopper.data.dashboard.SelectedStatus
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.epoxy.EpoxyViewBindingHolder

data class SalesOrdersChartCardEpoxyModel(
    val index: Int,
    val chartHeader: ChartHeader,
    val selectedStatus: SelectedStatus,
    val chartType: ChartType,
    val chartEntries: List<SalesOrdersChartEntry>,
    val legend: ChartLegend,
    val updatedAt: String,
    val footer: Spanned,
    val focusListener: (Int) -> Unit,
) : EpoxyBindingModel<EpoxySalesOrdersChartCardBinding>(
    R.layout.epoxy_sales_orders_chart_card,
    EpoxySalesOrdersChartCardBinding::bind
) {

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: EpoxyViewBindingHolder<EpoxySalesOrdersChartCardBinding>
    ) {
        val footer = holder.binding.footer
        // Only the horizontal visible fraction is passed on; the vertical values are ignored.
        chartVisibilityChanged(percentVisibleWidth, footer)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EpoxyViewBindingHolder<EpoxySalesOrdersChartCardBinding>) {
        // Every other visibility state is ignored, so focusListener fires only when the card
        // becomes focused.
        if (visibilityState == VisibilityState.FOCUSED_VISIBLE) {
            focusListener(index)
        }
    }

    override fun bind(binding: EpoxySalesOrdersChartCardBinding) {
        binding.header.setConfig(chartHeader)

        // The choice is stored by changing the selectedStatus object in place, not by building a
        // new model, so this model's bind is called again to redraw the pills and chart.
        val onPillSelected: (ChartStatus) -> Unit = {
            selectedStatus.selectedStatus = it
            bind(binding)
        }
        with(binding.pills) {
            val models = listOf(
                Pill.RenderModel(
                    onPillSelected = { onPillSelected(ChartStatus.ALL) },
                    name = context.getString(R.string.cpp_all),
                    isSelected = selectedStatus.selectedStatus == ChartStatus.ALL,
                ),
                Pill.RenderModel(
                    onPillSelected = { onPillSelected(ChartStatus.PICKUP) },
                    name = context.getString(R.string.cpp_pickup),
                    isSelected = selectedStatus.selectedStatus == ChartStatus.PICKUP,
                ),
                Pill.RenderModel(
                    onPillSelected = { onPillSelected(ChartStatus.DELIVERY) },
                    name = context.getString(R.string.cpp_delivery),
                    isSelected = selectedStatus.selectedStatus == ChartStatus.DELIVERY,
                ),
            )
            // Inside with(binding.pills), this bind is the pills container's own bind, not the
            // card's.
            bind(
                PillsContainer.RenderModel(models, "", "", null)
            )
        }
        // The axis top comes from pickup plus delivery totals whatever pill is selected, so the
        // scale stays the same when the filter changes. For pickup 40 and delivery 60 the top is
        // 100 × 1.15 = 115. With no entries it is null.
        with(binding.rootView.context) {
            // Leave headroom above the tallest stacked bar
            val maxYValue = chartEntries.maxOfOrNull { it.yPickup + it.yDelivery }
                ?.times(1.15)?.toInt()

            val finalEntries = chartEntries.map { entry ->
                val value = when (selectedStatus.selectedStatus) {
                    ChartStatus.ALL -> entry.yPickup + entry.yDelivery
                    ChartStatus.PICKUP -> entry.yPickup
                    ChartStatus.DELIVERY -> entry.yDelivery
                }
                ChartEntry(
                    x = entry.x,
                    xLabel = entry.xLabel,
                    y = value,
                    color = entry.color
                )
            }
            // Both branches get the same entries and axis top and differ only in which config
            // builder is used.
            val config = when (chartType) {
                ChartType.SALES -> salesBarChartConfig(this, finalEntries, maxYValue)
                ChartType.ORDERS -> ordersBarChartConfig(this, finalEntries, maxYValue)
            }
            binding.chart.setConfig(config)
        }
        binding.legend.setConfig(legend)
        binding.updatedAt.text = updatedAt
        binding.footer.setConfig(footer)
    }
}
