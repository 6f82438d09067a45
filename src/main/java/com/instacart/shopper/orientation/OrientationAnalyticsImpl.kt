/*
 * Turns orientation appear and disappear notices into analytics events: each becomes a
 * shopper_orientation event whose action names the change and whose orientation_id property
 * carries the given identifier, sent through the injected analytics API.
 */
package com.instacart.shopper.orientation

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class OrientationAnalyticsImpl(
    val analytics: AnalyticsApi
) {
    fun trackOrientationAppear(id: String) {
        analytics.track(getAnalyticsEvent("view_appear", id))
    }

    fun trackOrientationDisappear(id: String) {
        analytics.track(getAnalyticsEvent("view_disappear", id))
    }

    fun getAnalyticsEvent(event: String, id: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "shopper_orientation",
            action = event,
            properties = mapOf("orientation_id" to id)
        )
    }
}
