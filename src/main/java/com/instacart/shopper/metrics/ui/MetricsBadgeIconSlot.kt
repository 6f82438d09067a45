/*
 * Adapts a BadgeSpec to the design system's IconSlot, so a badge can go wherever an icon slot is
 * accepted.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.molecules.Badge
import com.instacart.design.compose.molecules.specs.BadgeSpec

/**
 * As a data class, two slots holding equal specs compare equal.
 */
internal data class MetricsBadgeIconSlot(val spec: BadgeSpec): IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // Always draws the badge at 20dp; contentColor is not used here.
        Badge(spec = spec, modifier = Modifier.size(20.dp))
    }
}
