/*
 * Page event carrying the card type, action name and link to open.
 */
package com.instacart.shopper.payment.cards.page

import instacart.fulfillment.public_apis.payment_cards.v1.CardType

data class ActionLink(val cardType: CardType, val actionName: String, val link : String) : CardsPageEvent()
