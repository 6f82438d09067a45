/*
 * Describes one metrics record with a required type and an optional shift id and date, mapped to
 * snake_case JSON keys.
 */
package com.instacart.shopper.data.yourday

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YourDayMetrics(
    @Json(name = "type") val type: String,
    @Json(name = "shift_id") val shiftId: Int?,
    @Json(name = "date") val date: String?
)
