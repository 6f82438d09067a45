/*
 * Card-page event carrying a CardType from the payment-cards public API.
 */
package com.instacart.shopper.payment.card.page

import instacart.fulfillment.public_apis.payment_cards.v1.CardType

internal data class ScreenLoad(val cardType: CardType) : CardPageEvent()
