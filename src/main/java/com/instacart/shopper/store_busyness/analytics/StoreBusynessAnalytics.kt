/*
 * Records store busyness map taps as analytics events: each tracker builds a map of Property keys
 * to values and hands it to track. track renames the keys to their strings and sends one
 * AnalyticsEvent through the injected AnalyticsApi. Demand values are turned into lowercase
 * strings by toPropertyValue before sending.
 */
package com.instacart.shopper.store_busyness.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.store_busyness.data.StoreData

class StoreBusynessAnalytics(
        val analyticsApi: AnalyticsApi
) {

    /**
     * Sends a pin_tapped action; a null id or promotion is sent as a null value, not dropped from
     * the map.
     */
    fun trackMarkerClick(
            warehouseLocationId: Long?,
            demand: StoreData.Demand,
            promotion: String?
    ) {
        track(
                event = "pin_tapped",
                properties = mapOf(
                        Property.WarehouseLocationId to warehouseLocationId,
                        Property.Demand to demand.toPropertyValue(),
                        Property.Promotion to promotion
                )
        )
    }

    /**
     * Sends navigate_tapped with the cluster flag; unlike a pin tap, no promotion is included.
     */
    fun trackNavigateClick(
            warehouseLocationId: Long?,
            isCluster: Boolean,
            demand: StoreData.Demand
    ) {
        track(
                event = "navigate_tapped",
                properties = mapOf(
                        Property.WarehouseLocationId to warehouseLocationId,
                        Property.IsCluster to isCluster,
                        Property.Demand to demand.toPropertyValue()
                )
        )
    }

    /**
     * Every event uses the fixed category lfw, with the caller's string as the action; e.g.
     * trackNavigateClick becomes lfw / navigate_tapped with keys warehouse_location_id, is_cluster
     * and demand.
     */
    fun track(event: String, properties: Map<Property, Any?>) {
        analyticsApi.track(
                AnalyticsEvent(
                        event = "lfw",
                        action = event,
                        properties = properties.mapKeys { it.key.name }
                )
        )
    }

    /**
     * There is no else branch, so adding a Demand value fails to compile until it is given a
     * string here.
     */
    internal fun StoreData.Demand.toPropertyValue(): String = when (this) {
        StoreData.Demand.GUARANTEE -> "guarantee"
        StoreData.Demand.SUGGESTED -> "suggested"
        StoreData.Demand.BALANCED -> "balanced"
        StoreData.Demand.HIGH -> "high"
        StoreData.Demand.MODERATE -> "moderate"
        StoreData.Demand.LOW -> "low"
        StoreData.Demand.LARGE_LOW -> "large_low"
        StoreData.Demand.UNKNOWN -> "unknown"
    }

}
