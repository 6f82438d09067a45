/*
 * Inputs to the shift week screen: the initial load, a tap on past shifts and a tap on a specific
 * day row.
 */
package com.instacart.shopper.schedule.shift.week

sealed class ShiftWeekEvent {
    object ShiftWeekLoadEvent: ShiftWeekEvent()

    object ViewPastShiftsClickEvent: ShiftWeekEvent()

    data class ShiftDayClickEvent(
        val day: DayRow.ShiftWeekDayRow
    ): ShiftWeekEvent()
}
