/*
 * Turns a checkout data and delivery pair into a DeliveryUpdated result that carries only the
 * delivery and drops the checkout data.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.data.delivery.ISOrderDelivery

import io.reactivex.rxjava3.functions.Function

internal object CheckoutDeliveryUpdated : Function<Pair<CheckoutData, ISOrderDelivery>, CheckoutResult> {
    override fun apply(t: Pair<CheckoutData, ISOrderDelivery>): CheckoutResult {
        return CheckoutResult.DeliveryUpdated(delivery = t.second)
    }
}
