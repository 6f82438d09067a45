/*
 * A callback that emits a TrackingCardZoomed event for its tracking card to the consumer.
 */
package com.instacart.shopper.checkout.step_models

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.checkout.CheckoutEvent
import io.reactivex.rxjava3.functions.Consumer

internal class ZoomTrackingCardAction(
    private val consumer: Consumer<CheckoutEvent>,
    private val trackingCard: ISTrackingCard
) : () -> Unit {
    override fun invoke(): Unit {
        // Passes the whole card, not only its id.
        consumer.accept(
            CheckoutEvent.TrackingCardZoomed(
                trackingCard
            )
        )
    }
}
