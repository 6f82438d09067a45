/*
 * Acts as the update callback that binds a referrer button onto a ConstraintLayout. It builds the
 * button from the referral title and subtitle and routes viewed and clicked events to one shared
 * receiver.
 */
package com.instacart.shopper.earnings.landing.compose

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.ISEarningsReferrerBtn

class ReferrerButtonBinder(
  private val referralData: ReferralData,
  private val eventReceiver: (EarningsEvent) -> Unit
) : (ConstraintLayout) -> Unit {

  override fun invoke(layout: ConstraintLayout) {
    val isEarningsReferrerBtn = ISEarningsReferrerBtn(
      referralData.title,
      referralData.subtitle,
    )
    // Both listeners are assigned before bind is called, so they are already set when the layout
    // is bound.
    isEarningsReferrerBtn.onBindListener = {
      eventReceiver(EarningsEvent.EarningsReferrerViewed)
    }
    isEarningsReferrerBtn.onClickListener = ReferrerButtonClickListener(eventReceiver)
    isEarningsReferrerBtn.bind(layout)
  }

  companion object {
    /** A click on the referrer button reports EarningsReferrerClicked. */
    fun onClickLambda(view: View, eventReceiver: (EarningsEvent) -> Unit) {
      // The view argument is not read; only the receiver is used to report the click.
      eventReceiver(EarningsEvent.EarningsReferrerClicked)
    }
  }
}
