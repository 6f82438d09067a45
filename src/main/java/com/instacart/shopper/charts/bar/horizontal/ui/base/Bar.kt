/*
 * Renders one chart bar as a colored, shaped box that fills part of the space set by the caller's
 * modifier.
 */
package com.instacart.shopper.charts.bar.horizontal.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.shopper.charts.bar.horizontal.data.HorizontalBarChartSpec

@Composable
internal fun Bar(modifier: Modifier = Modifier, bar: HorizontalBarChartSpec.ChartRow.Bar) {
    Box(modifier) {
        // bar.value is the width fraction, from 0 to 1: with 0.25 in a 200dp outer box, the bar is
        // 50dp wide and full height.
        Box(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(fraction = bar.value)
            .background(color = bar.barColor.value(), shape = bar.barShape))
    }
}
