/*
 * Holds one schedule day: an optional shift; required open hours, warehouse location and minimum
 * shift length; and optional waitlist data. Moshi maps each property to a snake_case key.
 */
package com.instacart.shopper.schedule.models

import com.instacart.shopper.data.availability.TimeBlock
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties have no defaults, so each must be supplied when building a ScheduleDay.
 */
@JsonClass(generateAdapter = true)
data class ScheduleDay(
    @Json(name="shift") val shift: Shift?,
    //availability data
    @Json(name="open_hours") val openHours: List<TimeBlock>,
    @Json(name="warehouse_location") val warehouseLocation: WarehouseLocation,
    @Json(name="minimum_shift_length") val minimumShiftLength: Int,
    @Json(name="waitlisted_blocks") val waitlistedBlocks: List<TimeBlock>?,
    @Json(name="waitlistable_hours") val waitlistableHours: List<TimeBlock>?,
    @Json(name="waitlist_notification_period") val waitlistNotificationPeriod: Int?
)
