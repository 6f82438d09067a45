/*
 * Page event asking to add a card to the wallet; card status may be null, and physical card
 * availability is carried along.
 */
package com.instacart.shopper.payment.cards.page

import instacart.fulfillment.public_apis.payment_cards.v1.CardType
import instacart.fulfillment.public_apis.payment_cards.v1.Status

data class AddCardToWallet(
   val cardType: CardType,
   val cardStatus: Status?,
   val physicalPaymentCardAvailable: Boolean
) : CardsPageEvent()
