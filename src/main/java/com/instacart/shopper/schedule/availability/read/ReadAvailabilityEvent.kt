/*
 * Events from the read screen: load availability, or set availability.
 */
package com.instacart.shopper.schedule.availability.read

sealed class ReadAvailabilityEvent {
  object ReadAvailabilityLoadEvent : ReadAvailabilityEvent()
  object SetAvailabilityEvent : ReadAvailabilityEvent()
}
