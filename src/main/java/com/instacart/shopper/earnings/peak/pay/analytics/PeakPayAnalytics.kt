/*
 * Sends peak pay analytics by turning an action name and typed properties into one event.
 */
package com.instacart.shopper.earnings.peak.pay.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class PeakPayAnalytics(
    val analyticsApi: AnalyticsApi,
) {
    internal fun track(eventName: String, properties: Map<Property, Any?>) {
        // Property objects are replaced by their string names, so callers can only pass keys from
        // the sealed Property set.
        val event = AnalyticsEvent(
            event = "peak_pay",
            action = eventName,
            properties = properties.mapKeys { it.key.name },
        )

        analyticsApi.track(event)
    }
}
