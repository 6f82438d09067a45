/*
 * Cards page event for a tapped row, holding the card type, the link and a status that may be
 * null.
 */
package com.instacart.shopper.payment.cards.page

import instacart.fulfillment.public_apis.payment_cards.v1.CardType
import instacart.fulfillment.public_apis.payment_cards.v1.Status

data class RowLink(val cardType: CardType, val cardStatus: Status?, val link: String) : CardsPageEvent()
