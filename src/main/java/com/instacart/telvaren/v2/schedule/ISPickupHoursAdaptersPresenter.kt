package com.instacart.telvaren.v2.schedule

import android.view.View
import com.instacart.telvaren.v2.view.ISStandardAlertDialog
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailability
import java.util.Date

public final class ISPickupHoursAdaptersPresenter {
  public var shownHalfHourWarning: Boolean = false

  // Any bound left out falls back to the availability's own start or end.
  public fun createUnavailablePickupHoursItem(
      availability: ISShiftDayAvailability,
      start: Date? = availability.startsAt,
      startTimeZone: String? = availability.startsAtTimeZone,
      end: Date? = availability.endsAt,
      endTimeZone: String? = availability.endsAtTimeZone,
  ): ISUnavailablePickupHoursItem =
      ISUnavailablePickupHoursItem(availability.alreadyScheduled,
          start, startTimeZone, end, endTimeZone)

  /**
   * Shared helpers for dialog buttons; they use no presenter state.
   */
  public companion object {
    // Dialog button that only closes the dialog.
    public fun dismissOnClick(dialog: ISStandardAlertDialog): View.OnClickListener =
        View.OnClickListener { dialog.dismiss() }

    // Dialog button that closes the dialog, then passes the click on.
    public fun dismissThenClick(
        dialog: ISStandardAlertDialog,
        listener: View.OnClickListener,
    ): View.OnClickListener =
        View.OnClickListener { view ->
          dialog.dismiss()
          // Dismissing first means the listener runs with this dialog already closed.
          listener.onClick(view)
        }
  }
}
