package com.instacart.shopper.analytics.structured

/**
 * The cart star rewards detail screen appeared. Carries no state, so equality depends only on the
 * type.
 */
class StructuredEventCartStarRewardsDetailViewAppear : StructuredEvent {
    override fun equals(other: Any?): Boolean = other is StructuredEventCartStarRewardsDetailViewAppear

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "StructuredEventCartStarRewardsDetailViewAppear()"
}
