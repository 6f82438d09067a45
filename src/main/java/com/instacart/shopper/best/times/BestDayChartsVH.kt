/*
 * Binds a best-days chart item to a bar chart view as one data set. Each entry's index matches its
 * label's position in the formatter, because both lists are built from data.charts in the same
 * order.
 */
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
  private val chart = view as BarChartView

  override fun bind(item: ISBestDayTimeItem) {
    val data = item as ISBestDayTimeItem.ISBestDaysCharts
    // Each entry carries its source item as bag. The muted-filter factory casts its argument to
    // ISBarChartValue and throws ClassCastException for any other type.
    chart.setConfig(bttsBarChart(
      itemView.context,
      SimpleListFormatter(data.charts.map { it.label.toBestTimesChartLabel() }),
      BarData<Any>(listOf(BarDataSet(data.charts.mapIndexed { i, item ->
        BarEntry<Any>(
          index = i,
          value = item.value,
          bag = item,
          icon = null
        )
      }.toList(), "BestDays"))),
      true,
      null,
      { BestDaysChartMutedFilter(it as ISBarChartValue) }
    ))
  }
}
