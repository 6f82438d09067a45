package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

/**
 * Emits a toast result with null text, clearing the toast.
 */
object DismissToastMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as ShoppingListEvent.DismissToast
        return ShoppingListResult.Toast(toastEffectSpec = null)
    }
}
