/*
 * Sums up one day: a date read with the LocalDateOnly qualifier into a java.util.Date, an optional
 * shift, a required hasOpenHours flag and three optional counts.
 */
package com.instacart.shopper.schedule.models

import com.instacart.shopper.moshi.adapter.LocalDateOnly
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ScheduleWeekDay(
    @Json(name = "date") @LocalDateOnly val date: Date,
    @Json(name = "shift") val shift: Shift?,
    @Json(name = "has_open_hours") val hasOpenHours: Boolean,
    @Json(name = "num_open_hours") val numOpenHours: Int?,
    @Json(name = "num_waitlisted_hours") val numWaitlistedHours: Int?,
    @Json(name = "num_waitlisted_locations") val numWaitlistedLocations: Int?
)
