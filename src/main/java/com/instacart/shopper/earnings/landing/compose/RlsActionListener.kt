/*
 * Turns row actions from the rls components into earnings events, passing deep-link URLs and
 * tooltip titles to the receiver.
 */
package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.rls.RlsAction

class RlsActionListener(
  private val eventReceiver: (EarningsEvent) -> Unit
) : (RlsAction) -> Unit {

  override fun invoke(action: RlsAction) {
    // Inline HTML link actions match the last branch and send no event.
    when (action) {
      is RlsAction.DeepLink -> {
        eventReceiver(EarningsEvent.LandingEarningsDeepLinkClicked(action.link))
      }
      is RlsAction.Tooltip -> {
        eventReceiver(EarningsEvent.TrackLandingTooltipClick(action.title))
      }
      is RlsAction.InlineHtmlLink -> {
      }
    }
  }

}
