/*
 * Turns a HorizontalBarChartSpec into lazy list items, one per chart row, each holding a
 * PeakPayRow and, between bars, a PeakPayEmptyRow spacer. Any width the spec leaves null falls
 * back to the row composables' default constants, and the same modifier is applied to both bars
 * and spacers.
 */
package com.instacart.shopper.charts.bar.horizontal

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.instacart.shopper.charts.bar.horizontal.data.HorizontalBarChartSpec
import com.instacart.shopper.charts.bar.horizontal.ui.rows.LabelDefaultWidth
import com.instacart.shopper.charts.bar.horizontal.ui.rows.LabelSpacerWidth
import com.instacart.shopper.charts.bar.horizontal.ui.rows.PeakPayEmptyRow
import com.instacart.shopper.charts.bar.horizontal.ui.rows.PeakPayRow
import com.instacart.shopper.charts.bar.horizontal.ui.rows.TagDefaultWidth

class HorizontalBarChartFactoryImpl : HorizontalBarChartFactory {
    override fun LazyListScope.peakPayChart(
        spec: HorizontalBarChartSpec,
        modifier: Modifier
    ) {
        // With three rows lastIndex is 2, so items 0 and 1 get a spacer and item 2 does not; an
        // empty list gives lastIndex -1 and no items.
        val lastIndex = spec.rows.lastIndex
        val yLabelWidth = spec.yLabelWidth ?: LabelDefaultWidth
        val yLabelRightPadding = spec.yLabelRightPadding ?: LabelSpacerWidth
        val tagWidth = spec.tagWidth ?: TagDefaultWidth
        items(count = spec.rows.size, itemContent = { index ->
            PeakPayRow(
                row = spec.rows[index],
                modifier = modifier,
                yLabelWidth = yLabelWidth,
                yLabelRightPadding = yLabelRightPadding,
                tagWidth = tagWidth,
                onRowClick = spec.onRowClick?.let { { it(index) } }
            )
            // Spacer row between bars, not after the last one
            if (index < lastIndex) {
                PeakPayEmptyRow(modifier, yLabelWidth, yLabelRightPadding)
            }
        })
    }
}
