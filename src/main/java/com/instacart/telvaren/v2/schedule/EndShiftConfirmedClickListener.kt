/*
 * When tapped, posts an end-shift confirmed event carrying true to the presenter's event receiver.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View

internal class EndShiftConfirmedClickListener(private val presenter: ISPickupHoursActivityPresenter) :
  View.OnClickListener {
  override fun onClick(view: View) {
    presenter.eventReceiver.postEvent(ISPickupHoursBaseEvent.ISEndShiftConfirmedEvent(true))
  }
}
