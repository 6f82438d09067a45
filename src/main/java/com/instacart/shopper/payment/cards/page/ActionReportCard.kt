/*
 * Page event reporting a card, tagged with card type and action name.
 */
package com.instacart.shopper.payment.cards.page

import instacart.fulfillment.public_apis.payment_cards.v1.CardType

data class ActionReportCard(val cardType: CardType, val actionName: String) : CardsPageEvent()
