/*
 * Defines every outcome that handling a ShiftDayEvent can produce, mostly one per event, though
 * SaveClickEvent can lead to either a plain save result or a waitlist confirmation request. The
 * load result gathers all rows needed to draw a day. Its equality, hash and text are written by
 * hand so that the body property saveEnabled is included alongside the constructor fields.
 */
package com.instacart.shopper.schedule.shift.day

sealed class ShiftDayResult {
    data class ShiftDayLoadResult(
        val warehouseLocationRow: WarehouseLocationRow,
        val waitlistedHoursRow: WaitlistedHoursRow?,
        val scheduledShiftRow: ScheduledShiftRow?,
        val timeBlockHeaderRow: TimeBlockHeaderRow?,
        val timeBlockBlockRows: List<TimeBlockRow>,
        val emptyOpenHourTimeBlockRow: EmptyHourTimeBlockRow?,
        val waitlistNotificationPeriod: Int?
    ) : ShiftDayResult() {
        // Loading a day never enables saving on its own.
        val saveEnabled: Boolean
            get() = false

        /**
         * A data class only compares constructor properties, so saveEnabled is checked here by
         * hand. It is constant, so that check never changes the outcome; any field added later
         * must be added here, in hashCode and in toString.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ShiftDayLoadResult
            if (saveEnabled != other.saveEnabled) return false
            if (warehouseLocationRow != other.warehouseLocationRow) return false
            if (waitlistedHoursRow != other.waitlistedHoursRow) return false
            if (scheduledShiftRow != other.scheduledShiftRow) return false
            if (timeBlockHeaderRow != other.timeBlockHeaderRow) return false
            if (timeBlockBlockRows != other.timeBlockBlockRows) return false
            if (emptyOpenHourTimeBlockRow != other.emptyOpenHourTimeBlockRow) return false
            if (waitlistNotificationPeriod != other.waitlistNotificationPeriod) return false
            return true
        }

        /**
         * Uses the same fields as equals, in the same order, so equal results hash alike. Each
         * step multiplies by 31 and adds the next field's hash, with 0 for a null field. For
         * example, a period of 24 adds 24 in the last step, because an Int's hash is its own
         * value.
         */
        override fun hashCode(): Int {
            var result = saveEnabled.hashCode()
            result = 31 * result + warehouseLocationRow.hashCode()
            result = 31 * result + (waitlistedHoursRow?.hashCode() ?: 0)
            result = 31 * result + (scheduledShiftRow?.hashCode() ?: 0)
            result = 31 * result + (timeBlockHeaderRow?.hashCode() ?: 0)
            result = 31 * result + timeBlockBlockRows.hashCode()
            result = 31 * result + (emptyOpenHourTimeBlockRow?.hashCode() ?: 0)
            result = 31 * result + (waitlistNotificationPeriod ?: 0)
            return result
        }

        /**
         * Lists saveEnabled first, as a generated toString would list a constructor property.
         */
        override fun toString(): String =
            "ShiftDayLoadResult(saveEnabled=$saveEnabled, warehouseLocationRow=$warehouseLocationRow, " +
                "waitlistedHoursRow=$waitlistedHoursRow, scheduledShiftRow=$scheduledShiftRow, " +
                "timeBlockHeaderRow=$timeBlockHeaderRow, timeBlockBlockRows=$timeBlockBlockRows, " +
                "emptyOpenHourTimeBlockRow=$emptyOpenHourTimeBlockRow, " +
                "waitlistNotificationPeriod=$waitlistNotificationPeriod)"
    }

    data class TimeBlockRowClickResult(val timeBlock: TimeBlockRow) : ShiftDayResult()

    data class WarehouseLocationsClickResult(val warehouseLocationRow: WarehouseLocationRow) : ShiftDayResult()

    object CancelClickResult : ShiftDayResult()

    object SaveClickResult : ShiftDayResult()
    /**
     * Holds the pending save so it can return unchanged as a WaitlistConfirmedEvent.
     */
    data class WaitlistConfirmationRequestResult(val save: ShiftDayEvent.SaveClickEvent) : ShiftDayResult()
}
