package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.EarningsState

/**
 * A cashout tap, sent with whether cashout is enabled and the balance's error message, so a
 * disabled button can still tell why.
 */
internal class CashoutClick(
    private val eventReceiver: (EarningsEvent) -> Unit,
    private val state: EarningsState
) : () -> Unit {
    override fun invoke() {
        eventReceiver(EarningsEvent.InstantCashoutClicked(state.cashoutEnabled, state.errorMessageText))
    }
}
