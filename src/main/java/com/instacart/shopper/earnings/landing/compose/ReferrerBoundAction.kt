/*
 * Adapts the event receiver into a no-argument callback; each call sends EarningsReferrerBound, so
 * repeated calls send repeated events.
 */
package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.landing.EarningsEvent

/** Reports [EarningsEvent.EarningsReferrerBound] to the event receiver. */
internal class ReferrerBoundAction(private val eventReceiver: (EarningsEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        eventReceiver(EarningsEvent.EarningsReferrerBound)
    }
}
