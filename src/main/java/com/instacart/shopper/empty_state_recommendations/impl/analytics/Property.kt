package com.instacart.shopper.empty_state_recommendations.impl.analytics

/**
 * Each name is the key sent in the event's properties map, so renaming one changes what is
 * reported, not just the Kotlin identifier.
 */
sealed class Property(val name: String) {
    /**
     * Chart type displayed for the empty session.
     */
    data object ChartType : Property("chart_type")

    /**
     * Value that describes the demand level of the store for which recommendation is shown.
     * Possible values:
     * - "suggested"
     * - "high"
     * - "moderate"
     * - "balanced"
     * - "low"
     * - "large_low"
     * - "unknown"
     */
    data object Demand : Property("demand")

    /**
     * Promotion value for the store.
     */
    data object Promotion : Property("promotion")

    /**
     * ID of the warehouse for which chart was shown.
     */
    data object WarehouseId : Property("warehouse_id")

    /**
     * ID of the warehouse location for which chart was shown.
     */
    data object WarehouseLocationId : Property("warehouse_location_id")
}
