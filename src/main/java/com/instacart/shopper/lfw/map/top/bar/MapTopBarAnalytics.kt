package com.instacart.shopper.lfw.map.top.bar

import com.instacart.shopper.batch.acceptance.analytics.EventProperty

/**
 * The top bar's analytics: its button actions, tracked under the configuration's base name.
 */
interface MapTopBarAnalytics {
    fun trackAction(
        name: String,
        type: String,
        extra: Map<EventProperty, Any> = mapOf()
    )
}
