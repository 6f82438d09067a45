/*
 * Passes only view states that already hold a delivering order delivery.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.functions.Predicate

object StartTimerPredicate : Predicate<ViewState> {
    override fun test(t: ViewState): Boolean {
        return t.deliveringOrderDelivery != null
    }
}
