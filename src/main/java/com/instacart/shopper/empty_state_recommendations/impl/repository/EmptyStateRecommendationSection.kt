package com.instacart.shopper.empty_state_recommendations.impl.repository

/**
 * Each item is a store or a parking recommendation; copy() shares the same mutable list.
 */
data class EmptyStateRecommendationSection(
    val title: String?,
    val recommendations: ArrayList<Recommendation>
)
