/*
 * Events from a day's availability screen: tapping a block's start or end time, adding a block at
 * a position, or removing a block at a position. Because the class is sealed, a when over these
 * events can be exhaustive.
 */
package com.instacart.telvaren.v2.schedule.availability

import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlock

public sealed class ISAvailabilityDayBaseEvent {
    data class ISStartTimeClickedEvent (val block: ISAvailabilityBlock): ISAvailabilityDayBaseEvent()
    data class ISEndTimeClickedEvent (val block: ISAvailabilityBlock): ISAvailabilityDayBaseEvent()
    data class ISAddBlockEvent (val position: Int): ISAvailabilityDayBaseEvent()
    data class ISRemoveBlockClickedEvent(val block: ISAvailabilityBlock, val position: Int): ISAvailabilityDayBaseEvent()
}
