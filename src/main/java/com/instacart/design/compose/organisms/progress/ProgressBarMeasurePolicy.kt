/*
 * Lays out up to three children in a row: an optional "leading" child, a required "progressBar"
 * child and an optional "trailing" child. The side children are measured first, each capped at
 * about a third of the maximum width. The bar then gets exactly the width that remains. The row is
 * as tall as its tallest child, and every child is centred vertically.
 */
package com.instacart.design.compose.organisms.progress

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastFirstOrNull

import kotlin.math.roundToInt

internal object ProgressBarMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val leading = measurables.fastFirstOrNull { it.layoutId == "leading" }
        val trailing = measurables.fastFirstOrNull { it.layoutId == "trailing" }
        // For example, a maxWidth of 300 gives round(99.0) = 99px for each side child.
        val trailingMaxWidth = (constraints.maxWidth * 0.33f).roundToInt()

        // Setting minWidth to 0 lets short side texts measure narrower than the cap, while the
        // height constraints pass through unchanged.
        val innerConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = trailingMaxWidth
        )
        val leadingPlaceable = leading?.measure(innerConstraints)
        val trailingPlaceable = trailing?.measure(innerConstraints)

        val leadingWidth = leadingPlaceable?.width ?: 0
        val trailingWidth = trailingPlaceable?.width ?: 0

        var availableWidth = constraints.maxWidth - leadingWidth - trailingWidth
        // The width is floored at 0 because Constraints rejects negative sizes; with no side
        // children and a maxWidth of 300, the bar gets all 300px.
        if (availableWidth < 0) availableWidth = 0

        // This throws if no child has the "progressBar" id; the bar's width is fixed exactly,
        // while its height may range from 0 up to maxHeight.
        val indicatorPlaceable = measurables
            .first { it.layoutId == "progressBar" }
            .measure(Constraints(availableWidth, availableWidth, 0, constraints.maxHeight))

        val maxContentHeight = maxOf(
            leadingPlaceable?.height ?: 0,
            indicatorPlaceable.height,
            trailingPlaceable?.height ?: 0
        )
        // The reported width is always the full maxWidth, even when the children together are
        // narrower.
        return layout(constraints.maxWidth, maxContentHeight) {
            var xCursor = 0

            if (leadingPlaceable != null) {
                // For example, a 20px-tall row with a 4px-tall child puts that child at y = 8;
                // placeRelative mirrors the x positions in right-to-left layouts.
                leadingPlaceable.placeRelative(
                    xCursor,
                    (maxContentHeight - leadingPlaceable.height) / 2
                )
                xCursor += leadingPlaceable.width
            }

            indicatorPlaceable.placeRelative(
                xCursor,
                (maxContentHeight - indicatorPlaceable.height) / 2
            )

            xCursor += indicatorPlaceable.width

            if (trailingPlaceable != null) {
                trailingPlaceable.placeRelative(
                    xCursor,
                    (maxContentHeight - trailingPlaceable.height) / 2
                )
            }
        }
    }
}
