/*
 * Posts an end-shift confirmed event carrying false; the presenter's end-shift dialog attaches it
 * to its end-early button.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View

internal class EndShiftNotConfirmedClickListener(private val presenter: ISPickupHoursActivityPresenter) :
  View.OnClickListener {
  override fun onClick(view: View) {
    presenter.eventReceiver.postEvent(ISPickupHoursBaseEvent.ISEndShiftConfirmedEvent(false))
  }
}
