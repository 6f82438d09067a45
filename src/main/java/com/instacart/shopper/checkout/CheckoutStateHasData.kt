/*
 * Rx predicate that passes a checkout state only when its data is non-null.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.functions.Predicate

object CheckoutStateHasData : Predicate<CheckoutState> {
    override fun test(t: CheckoutState): Boolean = t.data != null
}
