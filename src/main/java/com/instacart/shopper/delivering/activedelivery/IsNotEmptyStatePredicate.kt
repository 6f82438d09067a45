/*
 * Lets view-state streams pass only states whose isNotEmpty check returns true.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

internal object IsNotEmptyStatePredicate : Predicate<ActiveDeliveryState> {
    override fun test(state: ActiveDeliveryState): Boolean = state.isNotEmpty()
}
