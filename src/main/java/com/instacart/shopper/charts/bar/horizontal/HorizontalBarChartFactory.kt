package com.instacart.shopper.charts.bar.horizontal

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.instacart.shopper.charts.bar.horizontal.data.HorizontalBarChartSpec

/**
 * Adds a peak pay bar chart's rows to a lazy list.
 */
interface HorizontalBarChartFactory {
    fun LazyListScope.peakPayChart(spec: HorizontalBarChartSpec, modifier: Modifier = Modifier)
}
