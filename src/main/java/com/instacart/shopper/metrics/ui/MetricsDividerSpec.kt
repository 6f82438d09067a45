package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.molecules.specs.DividerSpec

/**
 * Wraps a divider so it can sit among other MetricsContentSpec items.
 */
data class MetricsDividerSpec(val dividerSpec: DividerSpec) : MetricsContentSpec()
