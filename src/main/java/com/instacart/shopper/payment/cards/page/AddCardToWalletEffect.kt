/*
 * One-shot page effect for adding a card, carrying physical card availability.
 */
package com.instacart.shopper.payment.cards.page

data class AddCardToWalletEffect(val physicalPaymentCardAvailable: Boolean) : CardsPageEffect()
