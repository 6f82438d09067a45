/*
 * Passes a state only when its delivering order delivery is non-null;
 * CustomerMiaFooterClickedMapper uses it as a gate.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.functions.Predicate

object CustomerMiaFooterDeliveryFilter : Predicate<CustomerMiaState> {
    override fun test(state: CustomerMiaState): Boolean {
        return state.deliveringOrderDelivery != null
    }
}
