package com.instacart.shopper.promotions.common.ui

/**
 * Specification for the timeline that describes how the shopper qualifies for the promotion
 *
 * @property tasks ordered tasks to be completed by the shopper to qualify for the promotion
 */
data class PromotionTimelineSpec(
    val tasks: List<PromotionTaskSpec>
)
