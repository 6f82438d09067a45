/*
 * Adapts referrer clicks to View.OnClickListener, passing the clicked view together with the event
 * receiver to ReferrerButtonBinder.onClickLambda.
 */
package com.instacart.shopper.earnings.landing.compose

import android.view.View

import com.instacart.shopper.earnings.landing.EarningsEvent

/** Forwards referrer button clicks to [ReferrerButtonBinder]. */
class ReferrerButtonClickListener(
    private val eventReceiver: (EarningsEvent) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) = ReferrerButtonBinder.onClickLambda(view, eventReceiver)
}
