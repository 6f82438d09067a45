/*
 * Passes a SuggestReplacementState only when an order item has been loaded into it.
 */
package com.instacart.shopper.picking.suggest.replacement

import io.reactivex.rxjava3.functions.Predicate

internal object OrderItemLoadedFilter : Predicate<SuggestReplacementState> {
    override fun test(t: SuggestReplacementState): Boolean {
        return t.orderItem != null
    }
}
