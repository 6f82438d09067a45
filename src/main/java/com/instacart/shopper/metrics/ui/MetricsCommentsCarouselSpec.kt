/*
 * Holds the comments that MetricsCommentsCarousel renders, as a MetricsContentSpec.
 */
package com.instacart.shopper.metrics.ui

data class MetricsCommentsCarouselSpec(
    val comments: List<MetricsCommentSpec>,
) : MetricsContentSpec()
