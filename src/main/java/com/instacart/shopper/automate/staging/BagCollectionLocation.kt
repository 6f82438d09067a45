/*
 * Moshi model of a scanned bag collection code, holding required location name and location type
 * strings.
 */
package com.instacart.shopper.automate.staging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BagCollectionLocation(
    @Json(name = "location_name") val locationName: String,
    @Json(name = "location_type") val locationType: String,
)
