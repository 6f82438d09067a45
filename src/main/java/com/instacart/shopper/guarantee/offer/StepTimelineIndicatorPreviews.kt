/*
 * Shows a single step indicator inside the shopper preview theme, taking the spec and the circle's
 * content as one pair. The start-aligned column pins the indicator to the left edge.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

import kotlin.Pair

@Composable
fun StepTimelineIndicatorPreview(
    specAndInnerComposable:  Pair<StepIndicatorSpec, @Composable BoxScope.() -> Unit>
) {
    PreviewThemeShopper {
        Column (
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed 48 by 46 dp size bounds the column, giving the weighted bottom segment a
            // finite height to fill.
            StepTimelineIndicator(
                modifier = Modifier.size(48.dp, 46.dp),
                spec = specAndInnerComposable.first,
                circleContent = specAndInnerComposable.second
            )
        }
    }
}
