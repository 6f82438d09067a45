/*
 * A time span given by its "starts_at" and "ends_at" dates. Nothing here checks that the start
 * comes before the end.
 */
package com.instacart.shopper.data.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeBlock(
    @Json(name = "starts_at")
    val startsAt: Date,
    @Json(name = "ends_at")
    val endsAt: Date
)
