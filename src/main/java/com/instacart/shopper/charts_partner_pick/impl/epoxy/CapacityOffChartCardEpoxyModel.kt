/*
 * Fills a capacity-off chart card by copying the model's values into the generated binding's
 * views: header, lost-orders text, a bar chart built from the entries, legend, updated-at label
 * and footer. The visibility callbacks work as in the five-hour card. The visible width share goes
 * to chartVisibilityChanged with the footer view, and focusListener receives index once the card
 * becomes FOCUSED_VISIBLE.
 */
package com.instacart.shopper.charts_partner_pick.impl.epoxy

import android.text.Spanned
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.VisibilityState
import com.instacart.shopper.charts.partner.pick.impl.R
import com.instacart.shopper.charts.partner.pick.impl.databinding.EpoxyCapacityOffChartCardBinding
import com.instacart.shopper.charts_partner_pick.impl.capacityOffBarChartConfig
import com.instacart.shopper.charts_partner_pick.impl.chartVisibilityChanged
import com.instacart.shopper.charts_partner_pick.impl.views.ChartHeader
import com.instacart.shopper.data.dashboard.ChartEntry
import com.instacart.shopper.data.dashboard.ChartLegend
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.epoxy.EpoxyViewBindingHolder

data class CapacityOffChartCardEpoxyModel(
    val index: Int,
    val chartHeader: ChartHeader,
    val ordersLost: String,
    val chartEntries: List<ChartEntry>,
    val legend: ChartLegend,
    val updatedAt: String,
    val footer: Spanned,
    val focusListener: (Int) -> Unit
) : EpoxyBindingModel<EpoxyCapacityOffChartCardBinding>(
    R.layout.epoxy_capacity_off_chart_card,
    EpoxyCapacityOffChartCardBinding::bind
) {
    override fun bind(binding: EpoxyCapacityOffChartCardBinding) {
        // Binding views shadow the model properties with the same names, so those properties are
        // qualified with this@CapacityOffChartCardEpoxyModel.
        with(binding) {
            header.setConfig(chartHeader)
            // The left side is the binding's text view, and the string is shown exactly as the
            // model holds it, with no formatting here.
            ordersLost.text = this@CapacityOffChartCardEpoxyModel.ordersLost
            // A fresh chart config is built on each bind from root.context and chartEntries.
            chart.setConfig(capacityOffBarChartConfig(root.context, chartEntries))
            legend.setConfig(this@CapacityOffChartCardEpoxyModel.legend)
            updatedAt.text = this@CapacityOffChartCardEpoxyModel.updatedAt
            // this.footer names the footer view, not the model's Spanned, which goes in as its
            // config.
            this.footer.setConfig(this@CapacityOffChartCardEpoxyModel.footer)
        }
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: EpoxyViewBindingHolder<EpoxyCapacityOffChartCardBinding>
    ) {
        // Only percentVisibleWidth and the footer view reach chartVisibilityChanged.
        chartVisibilityChanged(
            percentVisibleWidth,
            holder.binding.footer
        )
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: EpoxyViewBindingHolder<EpoxyCapacityOffChartCardBinding>
    ) {
        // Only FOCUSED_VISIBLE triggers the callback, and index identifies this card to the
        // listener.
        if (visibilityState == VisibilityState.FOCUSED_VISIBLE) {
            focusListener(index)
        }
    }
}
