/*
 * Adds a position to ISPickupHoursItem, passing the note before the dates.
 */
package com.instacart.telvaren.v2.schedule

import java.util.Date

class ISWaitlistPickupHoursItem(
    label: String,
    val position: Int,
    startDate: Date,
    endDate: Date,
    note: String
) : ISPickupHoursItem(label, note, startDate, endDate)
