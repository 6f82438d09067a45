/*
 * Sealed root of the results that eventToResults emits for this screen.
 */
package com.instacart.shopper.payment_cards.interstitial

import com.instacart.shopper.mvi.MviResult

sealed class Result : MviResult()
