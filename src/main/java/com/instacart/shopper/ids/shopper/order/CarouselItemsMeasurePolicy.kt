/*
 * Lays out children left to right at y 0, keeping only the leading children whose combined width
 * fits within the max width. The layout width is the sum of the kept children's widths. The height
 * is the largest minimum intrinsic height among all children, measured at that width.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object CarouselItemsMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        var totalWidth = 0
        val placeables = mutableListOf<Placeable>()
        // Children are placed only while they fit completely; the first one that doesn't stops the row.
        for (measurable in measurables) {
            // Each child is measured against the full incoming constraints, not against the width
            // that is left.
            val placeable = measurable.measure(constraints)
            // With maxWidth 100 and widths 40, 40, 40, the third child would reach 120, so only
            // two are kept and the width is 80.
            if (placeable.width + totalWidth > constraints.maxWidth) {
                break
            }
            placeables.add(placeable)
            totalWidth += placeable.width
        }
        // This loops over every measurable, not only the placed ones, and gives a height of 0 when
        // there are no children.
        val totalHeight = measurables.iterator().let {
            if (it.hasNext()) {
                var maxValue: Int = it.next().minIntrinsicHeight(totalWidth)
                while (it.hasNext()) {
                    val currentHeight = it.next().minIntrinsicHeight(totalWidth)
                    if (maxValue < currentHeight) {
                        maxValue = currentHeight
                    }
                }
                maxValue
            } else {
                0
            }
        }
        return layout(totalWidth, totalHeight) {
            var position = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(position, 0)
                position += placeable.width
            }
        }
    }
}
