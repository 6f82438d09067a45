/*
 * Passes a state on to the polling update only when its isNotEmpty check returns true.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

object ActiveDeliveryCertifiedStatusPollingFilter : Predicate<ActiveDeliveryState> {
    override fun test(t: ActiveDeliveryState): Boolean {
        return t.isNotEmpty()
    }
}
