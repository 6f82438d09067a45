/*
 * Sealed root of cards page MVI events, such as the action and add-card events.
 */
package com.instacart.shopper.payment.cards.page

import com.instacart.shopper.mvi.MviEvent

sealed class CardsPageEvent : MviEvent()
