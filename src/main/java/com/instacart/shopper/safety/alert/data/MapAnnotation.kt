/*
 * Holds one map point read from JSON: required latitude, longitude and location type, plus an
 * optional title and logo URL.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapAnnotation(
  @Json(name = "latitude")
  val latitude: Double,
  @Json(name = "longitude")
  val longitude: Double,
  @Json(name = "location_type")
  val locationType: LocationType,
  @Json(name = "title")
  val title: String?,
  @Json(name = "logo_url")
  val logoUrl: String?
)
