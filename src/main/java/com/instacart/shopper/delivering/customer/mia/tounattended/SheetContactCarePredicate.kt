/*
 * Lets a state through only when it holds both a delivery and a batch.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.functions.Predicate

object SheetContactCarePredicate: Predicate<ViewState> {
    override fun test(state: ViewState): Boolean {
        return state.delivery != null && state.batch != null
    }
}
