/*
 * Builds a route whose subPath embeds the incident ID, so ID "abc" gives "alert/abc" under path
 * "safety".
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.navigation.Route

data class SafetyIncidentRoute(
    val incidentTrackingId: String,
) : Route(
    path = "safety",
    subPath = "alert/$incidentTrackingId"
)
