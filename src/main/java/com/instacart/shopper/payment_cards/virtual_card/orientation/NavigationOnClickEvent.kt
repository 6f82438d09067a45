/*
 * Carries no data, so handlers tell it from AcceptOnClickEvent by type.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

class NavigationOnClickEvent : Event()
