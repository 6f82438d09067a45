/*
 * Holds a location's type and name, mapped to the JSON keys location_type and location_name.
 */
package com.instacart.shopper.omega.condition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BagCollectionLocation(
    @Json(name = "location_type") val locationType: String,
    @Json(name = "location_name") val locationName: String
)
