/*
 * Wraps the list of safety alert locations carried under the JSON key locations.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SafetyAlertLocations(
  @Json(name = "locations") val locations: List<SafetyAlertLocation>
)
