/*
 * Sealed root of the orientation screen's events, such as AcceptOnClickEvent.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent()
