package com.instacart.telvaren.v2.schedule

import java.util.Date

/**
 * Adds only alreadyScheduled; every other argument passes unchanged to ISPickupHoursItem.
 */
class ISUnavailablePickupHoursItem(
    val alreadyScheduled: Boolean,
    startsAt: Date,
    time: String,
    endsAt: Date,
    timeZoneString: String
): ISPickupHoursItem(time = time, timeZoneString = timeZoneString, startsAt = startsAt, endsAt = endsAt)
