/*
 * Unwraps an optional order delivery for the analytics update; value() is read with no isPresent
 * check.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Function

object SendOrderItemUpdateToAnalyticsDeliveryFunction : Function<ISOptional<ISOrderDelivery>, ISOrderDelivery> {
    override fun apply(t: ISOptional<ISOrderDelivery>): ISOrderDelivery {
        return t.value()
    }
}
