/*
 * Sends one analytics event for an action on the store-demand map filter.
 */
package com.instacart.shopper.map.filter.rule.api

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class MapFilterAnalyticsImpl(
    private val analyticsApi: AnalyticsApi,
) {
    fun trackAction(
        action: String,
        areLowDemandStoresHidden: Boolean,
        isOnline: Boolean,
    ) {
        analyticsApi.track(
            AnalyticsEvent(
                event = "lfw.store_demand_filter",
                action = action,
                properties = mapOf(
                    "is_online" to isOnline.toString(),
                    "show_low_demand_stores" to (!areLowDemandStoresHidden).toString()
                )
            )
        )
    }
}
