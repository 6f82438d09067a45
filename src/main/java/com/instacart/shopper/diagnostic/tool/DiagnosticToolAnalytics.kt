package com.instacart.shopper.diagnostic.tool

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

fun trackAction(
  analyticsApi: AnalyticsApi,
  name: String,
  props: Map<EventProperty, Any?>
) {
    analyticsApi.track(
        AnalyticsEvent(
            "diagnostic_tool",
            name,
            props.entries.associate {
                // Keys are sent by name; if two keys share a name, the later value wins.
                it.key.name to it.value
            },
        ),
    )
}
