/*
 * One-time navigation outcomes of the shift week screen, each carrying the route to open: a single
 * day or past shifts.
 */
package com.instacart.shopper.schedule.shift.week

import com.instacart.shopper.schedule.deeplinks.PastShiftsRoute
import com.instacart.shopper.schedule.deeplinks.ShiftDayRoute

sealed class ShiftWeekEffect {
    data class ShiftDayClickEffect(
        val route: ShiftDayRoute
    ): ShiftWeekEffect()

    data class ViewPastShiftEffect(
        val route: PastShiftsRoute
    ): ShiftWeekEffect()
}
