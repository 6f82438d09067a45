/*
 * One day of availability: its "date", marked with the LocalDateOnly qualifier, and the time
 * blocks listed for it.
 */
package com.instacart.shopper.data.availability

import com.instacart.shopper.moshi.adapter.LocalDateOnly
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AvailabilityDay(
    @Json(name = "date")
    @LocalDateOnly
    val date: Date,
    @Json(name = "blocks")
    val blocks: List<TimeBlock>
)
