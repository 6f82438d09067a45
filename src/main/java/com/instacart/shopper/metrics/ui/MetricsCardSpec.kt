package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Data class representing the configuration for a MetricsCard.
 *
 * @property contents List of [MetricsContentSpec] representing the contents of the card.
 * @property elevated Whether the card should have elevation or not.
 * @property backgroundColor The [ColorSpec] representing the card's background color.
 * @property borderColor The [ColorSpec] representing the card's border color.
 */
data class MetricsCardSpec(
    val contents: List<MetricsContentSpec>,
    val elevated: Boolean,
    val backgroundColor: ColorSpec?,
    val borderColor: ColorSpec?,
) : MetricsContentSpec()
