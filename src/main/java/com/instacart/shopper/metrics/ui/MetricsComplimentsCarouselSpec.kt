package com.instacart.shopper.metrics.ui

/**
 * Compliments render in list order; an empty list gives an empty row.
 */
data class MetricsComplimentsCarouselSpec(
    val compliments: List<ComplimentSpec>,
) : MetricsContentSpec()
