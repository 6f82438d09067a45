/*
 * Read-screen state: empty, error or loading, or Content carrying the header and the day rows.
 */
package com.instacart.shopper.schedule.availability.read

sealed class ContentState {

  object Empty : ContentState()

  object Error : ContentState()

  object Loading : ContentState()

  data class Content(
      val readAvailabilityHeader : ReadAvailabilityHeader,
      val availabilityDayRows: ArrayList<AvailabilityDayRow>
  ) : ContentState()
}
