/*
 * Immutable data grouping time blocks, their combined display text and a notification period.
 */
package com.instacart.shopper.schedule.shift.day

import com.instacart.shopper.data.availability.TimeBlock

data class WaitlistedHoursRow(
    val formattedTimeBlocks: String,
    val notificationPeriod: Int,
    val timeBlocks: List<TimeBlock>
)
