/*
 * Packages a consumer and a tracking card as a plain function to run when the card is confirmed.
 */
package com.instacart.shopper.checkout.step_models

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.checkout.CheckoutEvent
import io.reactivex.rxjava3.functions.Consumer

internal class BarcodeStatusConfirmAction(
    private val consumer: Consumer<CheckoutEvent>,
    private val card: ISTrackingCard
) : () -> Unit {
    override fun invoke(): Unit {
        // Each call emits a new event with the card's position and id.
        consumer.accept(
            CheckoutEvent.TrackingCardConfirmed(
                card.position,
                card.id()
            )
        )
    }
}
