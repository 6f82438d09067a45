/*
 * Inputs to the availability editor: the first load, choosing a day row, save, clear availability,
 * and exit with changes discarded.
 */
package com.instacart.shopper.schedule.availability.write

sealed class WriteAvailabilityEvent {
  object WriteAvailabilityLoadEvent : WriteAvailabilityEvent()
  data class SetAvailabilityDayEvent(val dayRow: AvailabilityDayRow) : WriteAvailabilityEvent()
  object SaveAvailabilityEvent : WriteAvailabilityEvent()
  object ClearAvailabilityEvent : WriteAvailabilityEvent()
  object WriteAvailabilityExitDiscardEvent : WriteAvailabilityEvent()
}
