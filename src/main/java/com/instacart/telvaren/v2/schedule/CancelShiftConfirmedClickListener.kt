/*
 * Posts a cancel-shift confirmed event carrying true; the presenter attaches it only when sick
 * time applies.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View

internal class CancelShiftConfirmedClickListener(private val presenter: ISPickupHoursActivityPresenter) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    presenter.eventReceiver.postEvent(ISPickupHoursBaseEvent.ISCancelShiftConfirmedEvent(true))
  }
}
