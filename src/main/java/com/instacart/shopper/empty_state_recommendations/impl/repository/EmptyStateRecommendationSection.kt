package com.instacart.shopper.empty_state_recommendations.impl.repository

/**
 * Items are typed Any, so readers must check each item's type; copy() shares the same mutable
 * list.
 */
data class EmptyStateRecommendationSection(
    val title: String?,
    val recommendations: ArrayList<Any>
)
