/*
 * Click handler that sends InstantCashoutClicked with the cashout-enabled flag and the error text,
 * both read from the state given at construction.
 */
package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.EarningsState

private class InstantCashoutAction(
  private val eventReceiver: (EarningsEvent) -> Unit,
  private val state: EarningsState,
) : () -> Unit {
  override operator fun invoke() {
    eventReceiver(EarningsEvent.InstantCashoutClicked(state.cashoutEnabled, state.errorMessageText))
  }
}
