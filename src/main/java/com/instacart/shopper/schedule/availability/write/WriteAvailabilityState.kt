/*
 * Holds the screen state, which starts loading and unedited with no rows, so the rows stay null or
 * empty until copied in.
 */
package com.instacart.shopper.schedule.availability.write

data class WriteAvailabilityState(
        val loading: Boolean = true,
        val edited: Boolean = false,
        val totalRequirementRow: TotalRequirementRow? = null,
        val priorityRequirementRow: PriorityRequirementRow? = null,
        val availabilityDayRows: List<AvailabilityDayRow> = emptyList(),
        val footerRow: FooterRow? = null) {
}
