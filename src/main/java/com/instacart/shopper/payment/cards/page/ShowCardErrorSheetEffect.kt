/*
 * Cards page effect carrying the CardError to show; instances compare by that error alone.
 */
package com.instacart.shopper.payment.cards.page

import instacart.fulfillment.public_apis.payment_cards.v1.CardError

data class ShowCardErrorSheetEffect(val error: CardError) : CardsPageEffect()
