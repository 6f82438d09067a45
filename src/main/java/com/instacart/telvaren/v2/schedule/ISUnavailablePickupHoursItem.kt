/*
 * Pickup hours item with an alreadyScheduled flag; the four nullable time fields pass by name to
 * ISPickupHoursItem.
 */
package com.instacart.telvaren.v2.schedule

import java.util.Date

class ISUnavailablePickupHoursItem(
    val alreadyScheduled: Boolean,
    start: Date?,
    startTimeZone: String?,
    end: Date?,
    endTimeZone: String?
): ISPickupHoursItem(startTimeZone = startTimeZone, endTimeZone = endTimeZone, start = start, end = end)
