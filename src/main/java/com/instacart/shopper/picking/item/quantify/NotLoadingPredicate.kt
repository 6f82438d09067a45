/*
 * Lets through only view states whose isLoading flag is false.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.Predicate

object NotLoadingPredicate : Predicate<QuantifyViewState> {
    override fun test(state: QuantifyViewState): Boolean {
        return !state.isLoading
    }
}
