/*
 * Lets through only states for which isNotEmpty returns true.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

object SignatureStateFilter : Predicate<ActiveDeliveryState> {
    override fun test(state: ActiveDeliveryState): Boolean {
        return state.isNotEmpty()
    }
}
