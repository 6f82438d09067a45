/*
 * Closed set of two row kinds for a week view: a day row with optional shift and waitlist data, or
 * a time-off row.
 */
package com.instacart.shopper.schedule.shift.week

import java.util.Date

sealed class DayRow {
    data class ShiftWeekDayRow(
        val title: String,
        val hasOpenHours: Boolean,
        val shiftData: ShiftRowData?,
        val waitlistRowData: WaitlistRowData?,
        val clickable: Boolean,
        val date: Date
    ) : DayRow()

    data class TimeOffDayRow(
        val title: String,
        val formattedTimeBlocks: String
    ) : DayRow()
}
