/*
 * Passes a state only once its delivery is loaded, which gates the move-item confirmation sheet.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

object MoveItemConfirmPredicate : Predicate<ActiveDeliveryState> {

    override fun test(t: ActiveDeliveryState): Boolean {
        return t.delivery != null
    }
}
