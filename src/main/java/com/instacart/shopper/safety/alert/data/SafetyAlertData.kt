/*
 * Immutable incident model built by getIncidentStatus, annotated so that Moshi generates a JSON
 * adapter mapping each property to its snake_case key.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SafetyAlertData(
    @Json(name = "title") val title: String,
    @Json(name = "incident_tracking_id") val incidentTrackingId: String,
    @Json(name = "incident_time") val incidentTime: Date,
    @Json(name = "map_annotations") val mapAnnotations: List<MapAnnotation>,
    @Json(name = "sections") val sections: List<SafetyAlertSection>,
    @Json(name = "primary_button_text") val primaryButtonText: String
)
