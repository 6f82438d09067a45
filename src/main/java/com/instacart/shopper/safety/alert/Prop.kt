/*
 * Each constant carries a fixed snake_case string in its value.
 */
package com.instacart.shopper.safety.alert

enum class Prop(val value: String) {
    INCIDENT_TRACKING_ID("incident_tracking_id"),
    EVENT_TYPE("event_type");
}
