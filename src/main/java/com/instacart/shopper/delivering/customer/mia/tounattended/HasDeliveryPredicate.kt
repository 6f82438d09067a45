/*
 * Lets a view state through only when its delivery is non-null.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.functions.Predicate

class HasDeliveryPredicate : Predicate<ViewState> {
    override fun test(viewState: ViewState): Boolean {
        return viewState.delivery != null
    }
}
