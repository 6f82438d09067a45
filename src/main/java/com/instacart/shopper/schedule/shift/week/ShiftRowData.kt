/*
 * Immutable pair of pre-formatted display strings for time blocks and warehouse location.
 */
package com.instacart.shopper.schedule.shift.week

data class ShiftRowData(
    val formattedTimeBlocks: String,
    val warehouseLocation: String
)
