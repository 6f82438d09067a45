/*
 * Pairs a numeric location_id with a display name, each bound to its JSON key.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationOption(

    @Json(name = "location_id")
	val locationID: Long,

    @Json(name = "name")
	val name: String
)
