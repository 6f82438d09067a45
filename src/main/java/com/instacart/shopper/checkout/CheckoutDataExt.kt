/*
 * Looks up payment-bypass cards in two kinds of tracking-card lists and filters cards that require
 * confirmation.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.TrackingCardType
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard

fun List<CheckoutTrackingCard>.paymentBypassCard(): CheckoutTrackingCard? {
    return find { it.type == CheckoutTrackingCard.Type.TYPE_PAYMENT_BYPASS }
}

/**
 * find returns the first matching card, or null for an empty list or no match.
 */
fun List<ISTrackingCard>.paymentBypassCard(): ISTrackingCard? {
    return find { it.cardType == TrackingCardType.PAYMENT_BYPASS }
}

fun List<ISTrackingCard>.hasPaymentBypassCard(): Boolean {
    return any { it.cardType == TrackingCardType.PAYMENT_BYPASS }
}

/**
 * A null confirmationRequired counts as not required; matches keep their order in a new list and
 * the receiver is unchanged.
 */
fun ArrayList<ISTrackingCard>.filterConfirmationRequiredCardsAnyState(): ArrayList<ISTrackingCard> {
    val trackingCards = arrayListOf<ISTrackingCard>()
    for (card in this) {
        if (card.confirmationRequired == true) trackingCards.add(card)
    }
    return trackingCards
}
