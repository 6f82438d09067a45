/*
 * Cards page event naming a card type and a nullable status; unlike RowLink, it carries no link.
 */
package com.instacart.shopper.payment.cards.page

import instacart.fulfillment.public_apis.payment_cards.v1.CardType
import instacart.fulfillment.public_apis.payment_cards.v1.Status

data class ShowCardErrorSheet(
    val cardType: CardType,
    val cardStatus: Status?,
) : CardsPageEvent()
