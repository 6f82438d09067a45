/*
 * Screen state whose defaults describe the initial load: loading, with no error and no content
 * yet.
 */
package com.instacart.shopper.schedule.shift.week

data class ShiftWeekState(
    val loading: Boolean = true,
    val error: Throwable? = null,
    val header: ShiftWeekHeaderRow? = null,
    val timeOffHeader: TimeOffHeaderRow? = null,
    val days: List<DayRow>? = null
)
