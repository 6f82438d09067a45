package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

/**
 * Turns the dismiss-error event into its result, with no side effects.
 */
object DismissErrorMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as ShoppingListEvent.DismissError
        return ShoppingListResult.DismissError
    }
}
