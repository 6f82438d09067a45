/*
 * Describes a row of pill selectors, each paired with its own list of content specs, plus a
 * coachmark; the row is itself a content spec, so rows can nest.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.PillSpec

data class MetricsSelectorsRowSpec(
    val selectors: List<MetricsSelectorSpec>,
    val coachmarkSpec: CoachmarkSpec,
    val key: Any
) : MetricsContentSpec() {

    data class MetricsSelectorSpec(
        val pill: MetricsPillSpec,
        val content: List<MetricsContentSpec>
    )

    data class MetricsPillSpec(
        val pill: PillSpec,
        val key: Any
    )
}
