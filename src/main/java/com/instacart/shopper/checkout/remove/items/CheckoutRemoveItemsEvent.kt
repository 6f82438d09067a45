/*
 * Inputs to the remove-items view model. The activity sends only ScreenLoad itself; the scaffold's
 * event consumer also feeds processInput.
 */
package com.instacart.shopper.checkout.remove.items

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutRemoveItemsEvent: MviEvent() {
    class ScreenLoad : CheckoutRemoveItemsEvent()
    class ItemsReturned : CheckoutRemoveItemsEvent()
    class DismissAlert : CheckoutRemoveItemsEvent()
}
