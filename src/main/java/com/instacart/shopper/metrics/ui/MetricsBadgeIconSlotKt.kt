/*
 * Previews the badge icon slot with a counter of 7 inside the shopper preview theme; JvmName fixes
 * the generated class name for this file's function.
 */
@file:JvmName("MetricsBadgeIconSlotKt")

package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.specs.BadgeSpec

@Preview
@Composable
internal fun PreviewMetricsBadgeContentSlot() {
    PreviewThemeShopper {
        Box(contentAlignment = Alignment.TopStart) {
            val spec = BadgeSpec.Counter(count = 7)
            // Content is a BoxScope extension declared on the slot, so it needs the slot via with
            // and the Box scope as receivers; the color passed is unused.
            with(MetricsBadgeIconSlot(spec)) { Content(Color.Transparent) }
        }
    }
}
