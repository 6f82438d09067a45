/*
 * Forwards each analytics event to client, which is stored as Any and cast to AnalyticsApi on
 * every call, so a client of any other type throws.
 */
package com.instacart.shopper.task.platform

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class TaskPlatformRouletteImpl(
    @JvmField val client: Any
) {

    fun track(event: AnalyticsEvent) {
        (client as AnalyticsApi).track(event)
    }

}
