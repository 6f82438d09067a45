package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.TrackingCardType
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard

/**
 * Returns the first payment-bypass card, or null when none is present.
 */
fun paymentBypassCard(trackingCards: List<CheckoutTrackingCard>): CheckoutTrackingCard? {
    return trackingCards.find { it.type == CheckoutTrackingCard.Type.TYPE_PAYMENT_BYPASS }
}

fun paymentBypassCard(trackingCards: List<ISTrackingCard>): ISTrackingCard? {
    return trackingCards.find { it.cardType == TrackingCardType.PAYMENT_BYPASS }
}

fun hasPaymentBypassCard(trackingCards: List<ISTrackingCard>): Boolean {
    return trackingCards.any { it.cardType == TrackingCardType.PAYMENT_BYPASS }
}

/**
 * Builds a new list in input order and leaves the receiver unchanged; a null confirmationRequired
 * counts as false.
 */
fun ArrayList<ISTrackingCard>.filterConfirmationRequiredCardsAnyState(): ArrayList<ISTrackingCard> {
    val trackingCards = arrayListOf<ISTrackingCard>()
    for (card in this) {
        if (card.confirmationRequired == true) trackingCards.add(card)
    }
    return trackingCards
}
