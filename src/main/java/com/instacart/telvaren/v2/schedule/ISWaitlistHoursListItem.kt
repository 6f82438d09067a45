/*
 * Immutable row model; data-class equality lets a DiffUtil callback compare rows by content.
 */
package com.instacart.telvaren.v2.schedule

import java.util.Date

data class ISWaitlistHoursListItem(
    val time: String,
    val startsAt: Date,
    val endsAt: Date,
    val timeZoneString: String,
    val selected: Boolean,
    val styles: ISWaitlistHourItemStyles,
    val position: String,
)
