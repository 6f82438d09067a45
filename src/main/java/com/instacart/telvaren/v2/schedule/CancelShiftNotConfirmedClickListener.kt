/*
 * Posts a cancel-shift confirmed event carrying false; the presenter's cancel dialog attaches it
 * to its primary cancel-hours button.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View

internal class CancelShiftNotConfirmedClickListener(private val presenter: ISPickupHoursActivityPresenter) :
  View.OnClickListener {
  override fun onClick(view: View) {
    presenter.eventReceiver.postEvent(ISPickupHoursBaseEvent.ISCancelShiftConfirmedEvent(false))
  }
}
