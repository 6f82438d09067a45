/*
 * Page event for viewing a card in the wallet, with its action name.
 */
package com.instacart.shopper.payment.cards.page

import instacart.fulfillment.public_apis.payment_cards.v1.CardType

data class ActionViewCardInWallet(val cardType: CardType, val actionName: String) : CardsPageEvent()
