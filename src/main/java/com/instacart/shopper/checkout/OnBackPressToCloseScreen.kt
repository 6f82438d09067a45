/*
 * Maps every back-press event to a new close-screen result and ignores the event's contents.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.functions.Function

object OnBackPressToCloseScreen : Function<CheckoutEvent.OnBackPress, CheckoutResult> {
    override fun apply(t: CheckoutEvent.OnBackPress): CheckoutResult = CheckoutResult.CloseScreenResult()
}
