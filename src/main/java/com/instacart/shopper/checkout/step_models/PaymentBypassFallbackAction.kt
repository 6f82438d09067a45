/*
 * Sends one of two checkout events to the spec's consumer, chosen by the flag set at construction.
 */
package com.instacart.shopper.checkout.step_models

import com.instacart.shopper.checkout.CheckoutEvent

internal class PaymentBypassFallbackAction(
    private val spec: TrackingCardContainerSpec,
    private val forceBypassFallback: Boolean
) : () -> Unit {
    override fun invoke(): Unit {
        // true yields ContactAgent; false yields FallBackToRegularPayment.
        spec.consumer(
            if (forceBypassFallback) {
                CheckoutEvent.ContactAgent()
            } else {
                CheckoutEvent.FallBackToRegularPayment()
            }
        )
    }
}
