package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.intro.CheckoutIntroDelivery

import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard

import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

/**
 * Pairs the id of the held delivery with whether any of the given tracking cards
 * is a payment bypass card.
 */
class `DaggerISAppComponent$RefundOptionsComponent_24c4b02eFactory`(
    // Holds a CheckoutIntroDelivery.
    @JvmField val iSAppComponentImpl: Any?
) : Function<List<CheckoutTrackingCard>, Pair<Long?, Boolean>> {
    override fun apply(cards: List<CheckoutTrackingCard>): Pair<Long?, Boolean> {
        // Throws ClassCastException if the held value is not a CheckoutIntroDelivery. The id
        // itself may be null and passes through as is.
        val deliveryId = (iSAppComponentImpl as CheckoutIntroDelivery).id
        // An empty card list gives false.
        val hasPaymentBypass = cards.any { it.type == CheckoutTrackingCard.Type.TYPE_PAYMENT_BYPASS }
        return Pair(deliveryId, hasPaymentBypass)
    }
}
