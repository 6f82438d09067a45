/*
 * Defines every input the shift-day screen can send: loading a day, clicks on a location, time
 * block, location row, cancel or save, and a confirmed waitlist, so a `when` over it can cover
 * each case.
 */
package com.instacart.shopper.schedule.shift.day

import com.instacart.shopper.schedule.models.WarehouseLocation

sealed class ShiftDayEvent {
    data class ShiftDayLoadEvent(val warehouseLocationId: Long? = null) : ShiftDayEvent()

    data class WarehouseLocationClickEvent(val warehouseLocation: WarehouseLocation) : ShiftDayEvent()

    data class TimeBlockRowClickEvent(val timeBlock: TimeBlockRow) : ShiftDayEvent()

    data class WarehouseLocationsClickEvent(val warehouseLocationRow: WarehouseLocationRow) : ShiftDayEvent()

    object CancelClickEvent : ShiftDayEvent()

    data class SaveClickEvent(
        val timeBlockRows: List<TimeBlockRow>,
        val warehouseLocation: WarehouseLocationRow,
        val scheduledShiftRow: ScheduledShiftRow?,
        val waitlistedHoursRow: WaitlistedHoursRow?,
        val waitlistNotificationPeriod: Int
    ) : ShiftDayEvent()

    /**
     * Carries the original save event unchanged, the same payload ShiftDayResult's confirmation
     * request holds.
     */
    data class WaitlistConfirmedEvent(
        val save: SaveClickEvent
    ) : ShiftDayEvent()
}
