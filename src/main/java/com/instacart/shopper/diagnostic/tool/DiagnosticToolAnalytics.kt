/*
 * Sends a diagnostic_tool analytics event, turning each EventProperty key into its name string.
 */
package com.instacart.shopper.diagnostic.tool

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

fun AnalyticsApi.trackAction(
  name: String,
  props: Map<EventProperty, Any?>
) {
    track(
        AnalyticsEvent(
            "diagnostic_tool",
            name,
            props.entries.associate {
                // If two keys share a name, associate keeps the later entry's value.
                it.key.name to it.value
            },
        ),
    )
}
