/*
 * Holds one schedule week: its required list of days, optional time-off blocks, and a
 * canManageShifts flag read with the TrueIfNull qualifier.
 */
package com.instacart.shopper.schedule.models

import com.instacart.shopper.data.availability.TimeBlock
import com.instacart.shopper.moshi.adapter.TrueIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleWeek(
    @Json(name = "days") val days: List<ScheduleWeekDay>,
    @Json(name = "time_off") val timeOff: List<TimeBlock>?,
    @Json(name = "can_manage_shifts") @TrueIfNull val canManageShifts: Boolean
)
