/*
 * Defines the closed set of events for the legacy schedule screen. Two of them carry data, a
 * chosen shift with its scheduled shifts and a chosen date. The rest are data-less requests, each
 * a single object.
 */
package com.instacart.telvaren.v2.schedule.legacy

import com.instacart.shopper.data.batch.shift.ISScheduledShifts
import com.instacart.shopper.data.batch.shift.ISShiftDay
import java.util.Date

sealed class ISScheduleBaseEvent {
    data class ISShiftSelectedEvent(
            val shiftDay: ISShiftDay,
            val scheduledShifts: ISScheduledShifts
    ) : ISScheduleBaseEvent()

    data class ISDaySelectedEvent(
            val day: Date
    ) : ISScheduleBaseEvent()

    /**
     * These carry no payload, so each is one shared instance and is compared by identity.
     */
    object ISPastShiftsRequestedEvent : ISScheduleBaseEvent()
    object ISSetVacationRequestEvent : ISScheduleBaseEvent()
    object ISSchedulingTierLearnMoreRequestEvent : ISScheduleBaseEvent()
    object ISSchedulePreferencesRequestEvent : ISScheduleBaseEvent()
}
