/*
 * Pairs the raw payment cards response with the digital card state and three display flags;
 * equality and copy cover all five fields.
 */
package com.instacart.shopper.payment.cards.page

import instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsResponse

data class GetPaymentCardsResponseModel(
    val rawData: GetPaymentCardsResponse,
    val digitalCardSpecialState: DigitalCardState,
    val physicalPaymentCardAvailable: Boolean,
    val alwaysShowPhysicalCard: Boolean,
    val isOnboarding: Boolean,
)
