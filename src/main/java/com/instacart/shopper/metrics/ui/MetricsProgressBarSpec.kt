/*
 * Holds the data for a progress-bar metrics block: a list of items, each with colors and an
 * optional title, subtitle and progress indicator.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class MetricsProgressBarSpec(
    val items: List<Item>,
) : MetricsContentSpec() {

    data class Item(
        val colors: List<ColorSpec>,
        val progressIndicator: ProgressIndicator?,
        val title: AttributedTextSpec?,
        val subtitle: AttributedTextSpec?,
    )

    /**
     * When no color is given, the indicator color falls back to SystemGrayscale80.
     */
    data class ProgressIndicator(
        val progress: Float,
        val color: DesignColor = ColorSpec.SystemGrayscale80
    )
}
