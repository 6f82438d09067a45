/*
 * Pairs checkout data with an order delivery as an RxJava BiFunction, with the data first and the
 * delivery second.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.data.delivery.ISOrderDelivery

import io.reactivex.rxjava3.functions.BiFunction

internal object CheckoutDataWithDelivery : BiFunction<CheckoutData, ISOrderDelivery, Pair<CheckoutData, ISOrderDelivery>> {
    override fun apply(t: CheckoutData, s: ISOrderDelivery): Pair<CheckoutData, ISOrderDelivery> {
        return t to s
    }
}
