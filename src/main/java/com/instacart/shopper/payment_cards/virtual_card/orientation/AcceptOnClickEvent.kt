/*
 * Carries no data, so handlers tell this click apart by its type alone.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

class AcceptOnClickEvent : Event()
