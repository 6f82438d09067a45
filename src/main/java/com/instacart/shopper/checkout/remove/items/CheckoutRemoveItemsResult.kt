/*
 * Results for the remove-items flow: ScreenLoad carries a whole CheckoutRemoveItemsState, and
 * Error carries the Throwable.
 */
package com.instacart.shopper.checkout.remove.items

import com.instacart.shopper.mvi.MviResult

sealed class CheckoutRemoveItemsResult : MviResult() {
    data class ScreenLoad(val state: CheckoutRemoveItemsState) : CheckoutRemoveItemsResult()
    data class Error(val throwable: Throwable): CheckoutRemoveItemsResult()
}
