/*
 * Holds one day's display data: the day-name string resource, block text, total hours and date.
 */
package com.instacart.shopper.schedule.availability.read

import androidx.annotation.StringRes
import java.util.Date

data class AvailabilityDayRow(
    @StringRes val dayOfWeekStringRes: Int,
    val availabilityBlocks: String,
    val totalHours: Int,
    val date: Date
)
