/*
 * Maps a DismissToast event to a Toast result whose toast spec is null.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

object DismissToastMapper : Function<Any, ShoppingListResult> {
    override fun apply(t: Any): ShoppingListResult {
        t as ShoppingListEvent.DismissToast
        return ShoppingListResult.Toast(toastEffectSpec = null)
    }
}
