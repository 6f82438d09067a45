/*
 * Possible outcomes of handling an event: a fully loaded screen state, a thrown error, or a
 * dismissed alert.
 */
package com.instacart.shopper.checkout.verify.items

import com.instacart.shopper.mvi.MviResult

sealed class CheckoutVerifyItemsResult : MviResult() {
    data class ScreenLoad(val state: CheckoutVerifyItemsState) : CheckoutVerifyItemsResult()
    data class Error(val throwable: Throwable): CheckoutVerifyItemsResult()
    class DismissAlert : CheckoutVerifyItemsResult()
}
