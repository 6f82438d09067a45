/*
 * Holds everything the shift-day screen shows at one time, including loading and error flags,
 * whether save is enabled, and the nullable rows for the day.
 */
package com.instacart.shopper.schedule.shift.day

data class ShiftDayState(
    val loading: Boolean,
    val error: Throwable?,
    val saveEnabled: Boolean,
    val warehouseLocationRow: WarehouseLocationRow?,
    val waitlistedHoursRow: WaitlistedHoursRow?,
    val scheduledShiftRow: ScheduledShiftRow?,
    val timeBlockHeaderRow: TimeBlockHeaderRow?,
    val timeBlockRows: List<TimeBlockRow>?,
    val emptyOpenHourTimeBlockRow: EmptyHourTimeBlockRow?,
    val waitlistNotificationPeriod: Int
) {

    /**
     * Builds the state before any load: loading is on, save is off and every row is null. The
     * period needs a non-null default because the load result's period is nullable.
     */
    constructor() : this(
        saveEnabled = false,
        loading =  true,
        error = null,
        warehouseLocationRow = null,
        waitlistedHoursRow = null,
        scheduledShiftRow = null,
        timeBlockHeaderRow = null,
        timeBlockRows = null,
        emptyOpenHourTimeBlockRow = null,
        waitlistNotificationPeriod = 24
    )
}
