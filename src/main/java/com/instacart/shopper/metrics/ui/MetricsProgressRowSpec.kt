/*
 * Holds the data for a metrics row that pairs a flexible row spec with a progress value and its
 * filled and unfilled colors.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.colors.ColorSpec

data class MetricsProgressRowSpec(
    val flexibleRowSpec: MetricsFlexibleRowSpec,
    val progress: Float,
    val unfilledColor: ColorSpec,
    val filledColor: ColorSpec
) : MetricsContentSpec()
