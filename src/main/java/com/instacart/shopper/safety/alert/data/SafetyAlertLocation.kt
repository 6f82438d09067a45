/*
 * Holds one incident location, made of a tracking id, coordinates and a title, each required in
 * JSON.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SafetyAlertLocation(
  @Json(name = "incident_tracking_id") val incidentTrackingId: String,
  @Json(name = "latitude") val latitude: Double,
  @Json(name = "longitude") val longitude: Double,
  @Json(name = "title") val title: String
)
