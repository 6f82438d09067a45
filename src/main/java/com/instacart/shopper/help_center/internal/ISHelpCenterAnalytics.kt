/*
 * Builds help center analytics events, prefixing each event name with "support.help_center." and
 * keying properties by each Prop's name.
 */
package com.instacart.shopper.help_center.internal

import com.instacart.shopper.analytics.AnalyticsEvent

fun helpCenterEvent(name: String, value: String, props: () -> Map<Prop, Any?> = { emptyMap() }): AnalyticsEvent {
    return AnalyticsEvent(
        event = "support.help_center.$name",
        action = value,
        properties = props.invoke().mapKeys { it.key.name }
    )
}
