/*
 * Holds a warehouse's logo URL, which may be null, and its required lat and lon coordinates.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarehouseMapViewData(
	@Json(name = "logo_url")
	val logoUrl: String?,
	@Json(name = "lat")
	val lat: Double,
	@Json(name = "lon")
	val lon: Double
)
