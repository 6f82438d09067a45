/*
 * Builds item search analytics events, merging each call's properties over batch-wide properties
 * kept in a mutable field.
 */
package com.instacart.shopper.picking.item.search.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class ItemSearchAnalyticsImpl constructor(internal val analyticsApi: AnalyticsApi
) {
    internal var batchAnalyticsProperties = mapOf<String, Any?>()

    fun buildItemSearchEvent(eventType: String, eventGroup: String, properties: HashMap<String, Any>): AnalyticsEvent {
        return AnalyticsEvent(
                eventType,
                eventGroup,
                batchAnalyticsProperties + properties
        )
    }

}
