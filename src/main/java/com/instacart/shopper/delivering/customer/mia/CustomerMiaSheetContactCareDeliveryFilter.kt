/*
 * Passes a state only when its delivering order delivery is non-null, so the !! in
 * CustomerMiaSheetContactCareEffectMapper holds on this path.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.functions.Predicate

object CustomerMiaSheetContactCareDeliveryFilter : Predicate<CustomerMiaState> {
    override fun test(t: CustomerMiaState): Boolean {
        return t.deliveringOrderDelivery != null
    }
}
