/*
 * Summary shown above the shift week: its date range text and total hours.
 */
package com.instacart.shopper.schedule.shift.week

data class ShiftWeekHeaderRow(
    val dateRange: String,
    val totalHours: Int
)
