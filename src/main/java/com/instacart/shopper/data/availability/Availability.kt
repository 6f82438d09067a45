/*
 * Top-level availability payload, holding the list of days read from the JSON "days" field.
 */
package com.instacart.shopper.data.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Availability(
    @Json(name = "days") val days: List<AvailabilityDay>
)
