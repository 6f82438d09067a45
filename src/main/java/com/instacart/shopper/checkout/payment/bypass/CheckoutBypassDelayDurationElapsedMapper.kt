/*
 * Rx mapper that turns an optional delivery into the checkout bypass delay time already elapsed.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery

import io.reactivex.rxjava3.functions.Function

object CheckoutBypassDelayDurationElapsedMapper : Function<ISOptional<ISOrderDelivery>, Long> {
    override fun apply(delivery: ISOptional<ISOrderDelivery>): Long {
        // An empty optional or missing client settings gives 0.
        return delivery.value?.clientSettings?.checkoutBypassDelayDurationElapsed ?: 0L
    }
}
