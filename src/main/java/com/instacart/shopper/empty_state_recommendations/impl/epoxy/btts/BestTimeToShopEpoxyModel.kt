/*
 * Renders a bar chart of shopping times as an Epoxy binding model. When bound, it turns the
 * optional ChartData into bars through toBarData, formats each value's label for the x axis, and
 * then attaches a click handler. The click callback is a var outside the data-class constructor,
 * so it takes no part in equality.
 */
package com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts

import com.instacart.shopper.charts.barchart.BarData
import com.instacart.shopper.charts.formatter.SimpleListFormatter
import com.instacart.shopper.charts_btts.bttsBarChart
import com.instacart.shopper.charts_btts.toBestTimesChartLabel
import com.instacart.shopper.empty.state.recommendations.impl.R
import com.instacart.shopper.empty.state.recommendations.impl.databinding.BestTimesChartBinding
import com.instacart.shopper.epoxy.EpoxyBindingModel

data class BestTimeToShopEpoxyModel(
    val chartData: ChartData?
) : EpoxyBindingModel<BestTimesChartBinding>(
    R.layout.best_times_chart,
    BestTimesChartBinding::bind
) {

    /**
     * The no-argument constructor creates a model with null chart data, and bind renders that
     * through the fallback branch.
     */
    constructor() : this(null)

    var onItemClickListener: (() -> Unit) = {}

    override fun bind(binding: BestTimesChartBinding): Unit = with(binding) {
        bttsChart.setConfig(
            if (chartData?.type == ChartType.BEST_TIME_TO_SHOP) {
                val labels = chartData.values.map { dataValue ->
                    dataValue.label.toBestTimesChartLabel()
                }

                bttsBarChart(
                    rootView.context,
                    xAxisValueFormatter = SimpleListFormatter(labels),
                    barData = chartData.toBarData() as BarData<Any>,
                    isGoalLight = false,
                    requestedNumberOfXLabels = 5,
                    isItemMuted = { (it as ChartDataValue?)?.muted == true }
                )
            } else {
                bttsBarChart(
                    rootView.context,
                    xAxisValueFormatter = SimpleListFormatter(chartData?.values?.map { dataValue ->
                        dataValue.label.toBestTimesChartLabel()
                    } ?: emptyList()),
                    barData = (chartData?.toBarData() ?: BarData<ChartDataValue>()) as BarData<Any>,
                    isGoalLight = false,
                    requestedNumberOfXLabels = null,
                    isItemMuted = { (it as ChartDataValue?)?.muted == true }
                )
            }
        )
        // The callback is read at click time, so a listener assigned after bind still takes
        // effect.
        rootView.setOnClickListener { onItemClickListener() }
    }
}
