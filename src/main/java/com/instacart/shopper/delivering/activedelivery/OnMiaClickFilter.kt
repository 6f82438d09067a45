/*
 * Passes a delivery state only when it is non-empty.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

object OnMiaClickFilter : Predicate<ActiveDeliveryState> {
    override fun test(data: ActiveDeliveryState): Boolean {
        return data.isNotEmpty()
    }
}
