/*
 * Holds a date, a warehouse location id, and lists of open-hour and waitlisted time blocks for a
 * generated Moshi adapter. The LocalDateOnly qualifier selects which registered Date adapter
 * handles date.
 */
package com.instacart.shopper.schedule.models

import com.instacart.shopper.data.availability.TimeBlock
import com.instacart.shopper.moshi.adapter.LocalDateOnly
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ShiftClaim(
    @LocalDateOnly
    @Json(name = "date")
    val date: Date,
    @Json(name = "warehouse_location_id")
    val warehouseLocationId: Long,
    @Json(name = "open_hours")
    val openHours: List<TimeBlock>,
    @Json(name = "waitlisted_blocks")
    val waitlistedBlocks: List<TimeBlock>
)
