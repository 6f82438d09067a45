/*
 * Immutable data pairing a minimum shift value with a time-block type.
 */
package com.instacart.shopper.schedule.shift.day

data class TimeBlockHeaderRow(
    val minimumShift: Int,
    val type: TimeBlockType
)
