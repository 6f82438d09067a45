/*
 * Defines the closed set of rows the card page can render: a card, its status, one of its sections
 * tagged with the card's type and status, and stateless divider and padding spacers.
 */
package com.instacart.shopper.payment.card.page

import instacart.fulfillment.public_apis.payment_cards.v1.Card
import instacart.fulfillment.public_apis.payment_cards.v1.CardType
import instacart.fulfillment.public_apis.payment_cards.v1.Section
import instacart.fulfillment.public_apis.payment_cards.v1.Status

sealed class CardPageUIComponent {

    data class UICard(val card: Card) : CardPageUIComponent()
    data class CardStatus(val cardStatus: Status?) : CardPageUIComponent()
    data class UISection(val cardType: CardType, val cardStatus: Status?, val section: Section) : CardPageUIComponent()
    object Divider : CardPageUIComponent()
    object Padding : CardPageUIComponent()
}
