/*
 * Holds a map pin's logo URL, type and coordinates, read from JSON keys logo_url, type, lat and
 * lon; only logoUrl may be null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapPin(
        @Json(name = "logo_url") val logoUrl: String?,
        @Json(name = "type") val type: String,
        @Json(name = "lat") val latitude: Double,
        @Json(name = "lon") val longitude: Double
)
