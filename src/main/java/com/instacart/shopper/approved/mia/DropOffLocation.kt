/*
 * Moshi model of a drop-off point; all three fields are nullable, so any may be absent.
 */
package com.instacart.shopper.approved.mia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DropOffLocation(
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "accuracy") val accuracy: Double?
)
