/*
 * Tests whether a checkout response's delivery has an approved checkout process; a missing
 * checkoutProcess makes the comparison false, so that response is rejected.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.shopper.checkout.CheckoutProcessResponse
import io.reactivex.rxjava3.functions.Predicate

object ApprovedCheckoutPredicate : Predicate<CheckoutProcessResponse> {

    override fun test(it: CheckoutProcessResponse): Boolean {
        return it.delivery.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.APPROVED
    }
}
