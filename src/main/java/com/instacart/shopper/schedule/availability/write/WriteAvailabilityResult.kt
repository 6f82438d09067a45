/*
 * Closed set of outcomes for writing availability: a full load carrying every row, a single
 * changed day, and clear, save and discard-on-exit signals, which carry no data and so are
 * singletons.
 */
package com.instacart.shopper.schedule.availability.write

import com.instacart.shopper.data.availability.AvailabilityDay

sealed class WriteAvailabilityResult {
    data class WriteAvailabilityLoadResult(
            val totalRequirementRow: TotalRequirementRow,
            val priorityRequirementRow: PriorityRequirementRow,
            val availabilityDayRows: List<AvailabilityDayRow>,
            val footerRow: FooterRow) : WriteAvailabilityResult()

    data class SetAvailabilityDayResult(val availabilityDay: AvailabilityDay) : WriteAvailabilityResult()

    object ClearAvailabilityResult : WriteAvailabilityResult()

    object SaveAvailabilityResult : WriteAvailabilityResult()

    object WriteAvailabilityExitDiscardResult : WriteAvailabilityResult()
}
