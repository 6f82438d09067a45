/*
 * Holds one waitlisted hour: start and end dates, a time_zone string and a num_ahead count, mapped
 * from snake_case JSON keys; Serializable.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISWaitlistedHour(
    @Json(name = "starts_at")
    val startsAt: Date,
    @Json(name = "ends_at")
    val endsAt: Date,
    @Json(name = "time_zone")
    val timeZone: String,
    @Json(name = "num_ahead")
    val numAhead: Int
) : Serializable
