/*
 * Events from the hour list; the selection event carries the tapped time.
 */
package com.instacart.telvaren.v2.schedule.availability

import java.util.Date

sealed class ISAvailabilityHourBaseEvent {
    data class ISAvailabilityHourSelectedEvent(val date: Date): ISAvailabilityHourBaseEvent()
}
