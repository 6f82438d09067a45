/*
 * Inputs the verify-items view model accepts. The activity sends ScreenLoad on create and forwards
 * the scaffold's events.
 */
package com.instacart.shopper.checkout.verify.items

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutVerifyItemsEvent : MviEvent() {
    class Next : CheckoutVerifyItemsEvent()
    class ScreenLoad : CheckoutVerifyItemsEvent()
    class DismissAlert: CheckoutVerifyItemsEvent()
}
