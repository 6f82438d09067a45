/*
 * Outcomes produced from shift week events: a loaded week with its header, an optional time-off
 * header and the day rows, or the route for a tapped day or for past shifts.
 */
package com.instacart.shopper.schedule.shift.week

import com.instacart.shopper.schedule.deeplinks.PastShiftsRoute
import com.instacart.shopper.schedule.deeplinks.ShiftDayRoute

sealed class ShiftWeekResult {
    data class ShiftWeekLoadResult(
        val header: ShiftWeekHeaderRow,
        val timeOffHeaderRow: TimeOffHeaderRow?,
        val days: ArrayList<DayRow>
    ): ShiftWeekResult()

    data class ShiftDayClickResult(
        val route: ShiftDayRoute
    ): ShiftWeekResult()

    data class ViewPastShiftsClickResult(
        val route: PastShiftsRoute
    ): ShiftWeekResult()
}
