/*
 * Makes a bar chart recompute its data bounds and then redraw itself.
 */
package com.instacart.shopper.charts.barchart.style

import com.github.mikephil.charting.charts.BarChart

class ChartRedrawRunnable(private val chart: BarChart) : Runnable {
    override fun run() {
        chart.notifyDataSetChanged()
        chart.invalidate()
    }
}
