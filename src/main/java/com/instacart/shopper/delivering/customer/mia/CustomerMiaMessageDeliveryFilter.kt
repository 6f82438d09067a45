/*
 * Passes a state only when its delivering order delivery is non-null, so the !! in
 * CustomerMiaMessageEffectMapper holds on this path.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.functions.Predicate

object CustomerMiaMessageDeliveryFilter : Predicate<CustomerMiaState> {
    override fun test(state: CustomerMiaState): Boolean {
        return state.deliveringOrderDelivery != null
    }
}
