package com.instacart.shopper.safety.emergency_services

import com.instacart.shopper.analytics.AnalyticsEvent

/**
 * Convenience method for instantiating a Shopper Safety AnalyticsEvent, ensuring that the correct
 * naming scheme is applied.
 */
internal fun shopperSafetyEvent(
    name: String,
    action: String,
    properties: () -> Map<Prop, Any?> = { emptyMap() }
): AnalyticsEvent {
    // For name "emergency", eventBase becomes "support.safety.emergency"; Prop.VENDOR is keyed as
    // "vendor". The properties lambda runs once, here.
    return AnalyticsEvent(
        event = "support.safety.$name",
        action = action,
        properties = properties().mapKeys { (key, _) -> key.value }
    )
}
