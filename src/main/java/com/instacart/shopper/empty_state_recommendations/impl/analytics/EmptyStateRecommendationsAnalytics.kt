/*
 * Sends analytics for empty-state recommendations under a single fixed event name. track takes a
 * map keyed by Property and converts each key to its string name before passing the event to
 * AnalyticsApi. Data bundles the warehouse, location, demand and promotion values for one store.
 * toPropertyValue turns a demand level into the lowercase string sent as a property value.
 */
package com.instacart.shopper.empty_state_recommendations.impl.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateStoreRecommendationInfo
import com.instacart.shopper.location.Location

class EmptyStateRecommendationsAnalytics(
    val analyticsApi: AnalyticsApi,
) {

    fun track(action: String, properties: Map<Property, Any?>) {
        analyticsApi.track(
            AnalyticsEvent(
                event = "empty_state_recommendation",
                action = action,
                properties = properties.mapKeys { it.key.name }
            )
        )
    }

    data class Data(
        val warehouseId: Long,
        val warehouseLocationId: Long,
        val warehouseLocation: Location,
        val demand: EmptyStateStoreRecommendationInfo.Demand,
        val promotion: String?,
    )

    companion object {
        @JvmStatic
        fun EmptyStateStoreRecommendationInfo.Demand.toPropertyValue(): String = when (this) {
            EmptyStateStoreRecommendationInfo.Demand.SUGGESTED -> "suggested"
            EmptyStateStoreRecommendationInfo.Demand.HIGH -> "high"
            EmptyStateStoreRecommendationInfo.Demand.MODERATE -> "moderate"
            EmptyStateStoreRecommendationInfo.Demand.BALANCED -> "balanced"
            EmptyStateStoreRecommendationInfo.Demand.LOW -> "low"
            EmptyStateStoreRecommendationInfo.Demand.LARGE_LOW -> "large_low"
            EmptyStateStoreRecommendationInfo.Demand.UNKNOWN -> "unknown"
        }
    }
}
