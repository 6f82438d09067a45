/*
 * Passes a state only when its delivering order delivery is non-null, so the !! in
 * CustomerMiaCallEffectMapper holds on this path.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.functions.Predicate

object CustomerMiaCallDeliveryFilter : Predicate<CustomerMiaState> {
    override fun test(state: CustomerMiaState): Boolean {
        return state.deliveringOrderDelivery != null
    }
}
