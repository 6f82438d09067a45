/*
 * Holds one hour slot mapped from the JSON keys starts_at, ends_at, num_ahead and waitlisted, all
 * non-null, and is Serializable.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISWaitlistableHour(
    @Json(name = "starts_at")
    val startsAt: Date,
    @Json(name = "ends_at")
    val endsAt: Date,
    @Json(name = "num_ahead")
    val numAhead: Int,
    @Json(name = "waitlisted")
    val waitlisted: Boolean
) : Serializable
