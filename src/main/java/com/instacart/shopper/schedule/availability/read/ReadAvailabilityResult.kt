/*
 * Results the availability screen can produce: a signal to open editing, or a header with day
 * rows.
 */
package com.instacart.shopper.schedule.availability.read

sealed class ReadAvailabilityResult {
    object SetAvailabilityResult : ReadAvailabilityResult()

    data class ReadAvailabilityLoadResult(
        val readAvailabilityHeader: ReadAvailabilityHeader,
        val readAvailabilityDayRows: ArrayList<AvailabilityDayRow>
    ): ReadAvailabilityResult()
}
