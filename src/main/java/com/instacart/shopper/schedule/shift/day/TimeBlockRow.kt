/*
 * Immutable data holding a time block, its display text, checked state and type.
 */
package com.instacart.shopper.schedule.shift.day

import com.instacart.shopper.data.availability.TimeBlock

data class TimeBlockRow(
    val formattedTimeBlock: String,
    val checked: Boolean,
    val timeBlock: TimeBlock,
    val type: TimeBlockType
)
