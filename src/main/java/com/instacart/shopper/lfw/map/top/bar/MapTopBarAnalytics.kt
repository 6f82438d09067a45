package com.instacart.shopper.lfw.map.top.bar

import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.progress.tracker.ProgressTrackerAnalyticsImpl

/**
 * The top bar's analytics: its button actions, tracked under the configuration's base name.
 */
interface MapTopBarAnalytics {
    val progressTrackerAnalytics: ProgressTrackerAnalyticsImpl

    fun trackAction(
        name: String,
        type: String,
        extra: Map<EventProperty, Any> = mapOf()
    )
}
