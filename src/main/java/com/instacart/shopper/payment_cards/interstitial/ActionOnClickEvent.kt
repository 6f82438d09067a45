/*
 * Interstitial event with no fields; it may extend the sealed Event only because it shares its
 * package.
 */
package com.instacart.shopper.payment_cards.interstitial

class ActionOnClickEvent : Event()
