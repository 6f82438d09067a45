/*
 * Builds the single analytics event for safety alerts under the fixed name "support.safety.alert",
 * with the alert ID as its action.
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.analytics.AnalyticsEvent

fun shopperSafetyEvent(
    alertId: String?,
    eventType: String?,
    props: () -> Map<Prop, Any?> = { emptyMap() }
): AnalyticsEvent {
    // Keys are turned into their string values, and a non-null eventType is added last, so it
    // replaces any EVENT_TYPE entry from props.
    val propsMap = props().mapKeys { it.key.value } +
            if (eventType != null) mapOf(Prop.EVENT_TYPE.value to eventType) else emptyMap()

    return AnalyticsEvent(
        event = "support.safety.alert",
        action = alertId,
        properties = propsMap
    )
}
