package com.instacart.shopper.best.times

import android.view.View

import com.instacart.shopper.charts.barchart.BarChartView
import com.instacart.shopper.charts.barchart.BarData
import com.instacart.shopper.charts.barchart.BarDataSet
import com.instacart.shopper.charts.barchart.BarEntry
import com.instacart.shopper.charts.formatter.SimpleListFormatter
import com.instacart.shopper.charts_btts.bttsBarChart
import com.instacart.shopper.charts_btts.toBestTimesChartLabel

internal class BestDayChartsVH(view: View) : BestDayTimesViewHolder(view) {
  /**
   * The item view itself must be a BarChartView; any other root throws ClassCastException here.
   */
  private val chart = view as BarChartView

  override fun bind(item: ISBestDayTimeItem) {
    val data = item as ISBestDayTimeItem.ISBestDaysCharts
    // Labels and entries come from the same list in the same order, so bar i shows label i and
    // carries its source item as data.
    chart.config = itemView.context.bttsBarChart(
      labelFormatter = SimpleListFormatter(data.charts.map { it.label.toBestTimesChartLabel() }),
      data = BarData(listOf(BarDataSet(data.charts.mapIndexed { i, item ->
        BarEntry(
          index = i,
          value = item.value,
          data = item
        )
      }.toList(), "BestDays"))),
      selectable = true,
      styleConfig = BestDaysToConfigStyle
    )
  }
}
