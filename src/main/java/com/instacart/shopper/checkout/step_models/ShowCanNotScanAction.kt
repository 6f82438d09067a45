/*
 * Turns a call into a ShowCanNotScanConfirmationSheet event for the given card, sent through the
 * spec's consumer function.
 */
package com.instacart.shopper.checkout.step_models

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.checkout.CheckoutEvent

internal class ShowCanNotScanAction(
    private val spec: TrackingCardContainerSpec,
    private val card: ISTrackingCard
) : () -> Unit {
    override fun invoke(): Unit {
        spec.consumer(
            CheckoutEvent.ShowCanNotScanConfirmationSheet(card)
        )
    }
}
