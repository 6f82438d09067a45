/*
 * Passes a view state only once pickingStartedAt is set; input that is not a ShoppingListState
 * throws ClassCastException.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Predicate

object CheckEarningsUpdateHasPickingStarted : Predicate<Any> {
    override fun test(state: Any): Boolean {
        return (state as ShoppingListState).pickingStartedAt != null
    }
}
