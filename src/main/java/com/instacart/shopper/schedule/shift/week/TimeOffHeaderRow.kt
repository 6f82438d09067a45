/*
 * Holds the date range string for a time-off header.
 */
package com.instacart.shopper.schedule.shift.week

data class TimeOffHeaderRow(
    val dateRange: String
)
