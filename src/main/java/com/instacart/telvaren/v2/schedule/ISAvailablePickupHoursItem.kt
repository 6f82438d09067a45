package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.batch.shift.ISShiftDayAvailability
import java.util.Date

/**
 * An hour the shopper can claim; shiftAvailability is the availability it shows, and its claimed
 * flag follows the row's checkbox.
 */
class ISAvailablePickupHoursItem(
    val shiftAvailability: ISShiftDayAvailability,
    start: Date?,
    startTimeZone: String?,
    end: Date?,
    endTimeZone: String?
): ISPickupHoursItem(startTimeZone = startTimeZone, endTimeZone = endTimeZone, start = start, end = end)
