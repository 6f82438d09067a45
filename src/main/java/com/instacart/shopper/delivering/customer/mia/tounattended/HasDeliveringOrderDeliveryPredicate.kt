/*
 * Lets a view state through only when its deliveringOrderDelivery is non-null, so timer setup
 * waits for that data.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.functions.Predicate

class HasDeliveringOrderDeliveryPredicate : Predicate<ViewState> {
    override fun test(viewState: ViewState): Boolean {
        return viewState.deliveringOrderDelivery != null
    }
}
