/*
 * Fills a five-hour availability card by copying the model's display data into the views of the
 * generated binding: a header, a percent progress bar, a bar chart built from the entries, a
 * legend, an updated-at label and a footer. bind pushes every value on each call, and the two
 * Epoxy visibility callbacks react to scrolling. One passes the visible width share on with the
 * footer view, and the other reports the card's index to focusListener.
 */
package com.instacart.shopper.charts_partner_pick.impl

import android.text.Spanned
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.VisibilityState
import com.google.type.Color
import com.instacart.shopper.charts.partner.pick.impl.R
import com.instacart.shopper.charts.partner.pick.impl.databinding.EpoxyFiveHourAvailabilityChartCardBinding
import com.instacart.shopper.charts_partner_pick.impl.views.ChartHeader
import com.instacart.shopper.data.dashboard.ChartEntry
import com.instacart.shopper.data.dashboard.ChartLegend
import com.instacart.shopper.data.dashboard.DashboardProgressBar
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.epoxy.EpoxyViewBindingHolder
import com.instacart.shopper.rpc.toIntColor
import com.telvaren.coreui.views.PercentProgressBar

/**
 * Being a data class, every constructor value takes part in equals and hashCode, including the
 * focusListener lambda.
 */
data class FiveHourAvailabilityChartCardEpoxyModel(
    val index: Int,
    val chartHeader: ChartHeader,
    val progressBar: DashboardProgressBar,
    val chartEntries: List<ChartEntry>,
    val legend: ChartLegend,
    val updatedAt: String,
    val footer: Spanned,
    val focusListener: (Int) -> Unit
) : EpoxyBindingModel<EpoxyFiveHourAvailabilityChartCardBinding>(
    R.layout.epoxy_five_hour_availability_chart_card,
    EpoxyFiveHourAvailabilityChartCardBinding::bind
) {
    override fun bind(binding: EpoxyFiveHourAvailabilityChartCardBinding) {
        // Inside with(binding), names such as progressBar, legend, updatedAt and footer resolve to
        // binding views first, so the model's own properties have to be reached through
        // this@FiveHourAvailabilityChartCardEpoxyModel.
        with(binding) {
            header.setConfig(chartHeader)
            // The fill colour is converted through the proto Color message.
            val fillColor = this@FiveHourAvailabilityChartCardEpoxyModel.progressBar.fillColor
            // This progressBar is the view, while the qualified one above is the model's
            // DashboardProgressBar, whose fillPct is passed through unchanged.
            progressBar.setConfig(
                PercentProgressBar(
                    Color(fillColor.red, fillColor.green, fillColor.blue).toIntColor(),
                    this@FiveHourAvailabilityChartCardEpoxyModel.progressBar.fillPct
                )
            )

            // The chart config is rebuilt on every bind from root.context and the current
            // chartEntries.
            chart.setConfig(
                fiveHourAvailabilityBarChartConfig(root.context, chartEntries)
            )
            legend.setConfig(this@FiveHourAvailabilityChartCardEpoxyModel.legend)
            updatedAt.text = this@FiveHourAvailabilityChartCardEpoxyModel.updatedAt
            // this.footer is the footer view, which receives the model's Spanned text.
            this.footer.setConfig(this@FiveHourAvailabilityChartCardEpoxyModel.footer)
        }
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: EpoxyViewBindingHolder<EpoxyFiveHourAvailabilityChartCardBinding>
    ) {
        // Only the visible width percentage and the footer view are passed on.
        chartVisibilityChanged(
            percentVisibleWidth,
            holder.binding.footer
        )
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: EpoxyViewBindingHolder<EpoxyFiveHourAvailabilityChartCardBinding>
    ) {
        // Any other visibility state is ignored, and the index tells the listener which card in
        // the list gained focus.
        if (visibilityState == VisibilityState.FOCUSED_VISIBLE) {
            focusListener(index)
        }
    }
}
