/*
 * Sealed base for interstitial events: every subclass must sit in this package and module, keeping
 * when checks exhaustive.
 */
package com.instacart.shopper.payment_cards.interstitial

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent()
