/*
 * Maps a DismissError event to the DismissError result; any other input throws on the cast.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

object DismissErrorMapper : Function<Any, ShoppingListResult> {
    override fun apply(t: Any): ShoppingListResult {
        t as ShoppingListEvent.DismissError
        return ShoppingListResult.DismissError
    }
}
