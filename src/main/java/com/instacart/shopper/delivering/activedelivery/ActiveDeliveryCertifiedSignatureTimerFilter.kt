/*
 * Lets a state through to the signature timer only when its isNotEmpty check returns true.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

object ActiveDeliveryCertifiedSignatureTimerFilter : Predicate<ActiveDeliveryState> {
    override fun test(t: ActiveDeliveryState): Boolean {
        return t.isNotEmpty()
    }
}
