/*
 * Accepts a state only when its data is non-null, so states without data are filtered out.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.functions.Predicate

object CheckoutIntroVMOnDeliverySelected11 : Predicate<CheckoutIntroState> {

    override fun test(t: CheckoutIntroState): Boolean {
        return t.data != null
    }
}
