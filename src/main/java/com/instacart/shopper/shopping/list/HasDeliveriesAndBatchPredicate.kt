/*
 * Passes a view state only when it has at least one shopping list delivery and a non-null batch.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Predicate

object HasDeliveriesAndBatchPredicate : Predicate<Any> {
    override fun test(state: Any): Boolean {
        state as ShoppingListState
        return state.shoppingListDeliveries.isNotEmpty() && state.batch != null
    }
}
