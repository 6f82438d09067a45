/*
 * Lets through only the states for which isNotEmpty() returns true.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

object PhotoLaunchPredicate : Predicate<ActiveDeliveryState> {

    override fun test(t: ActiveDeliveryState): Boolean {
        return t.isNotEmpty()
    }
}
