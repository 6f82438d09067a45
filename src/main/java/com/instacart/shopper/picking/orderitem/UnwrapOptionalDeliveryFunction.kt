/*
 * Unwraps an ISOptional delivery into the delivery itself for an Rx chain; the cast assumes the
 * upstream value is an ISOptional.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery

import io.reactivex.rxjava3.functions.Function

internal object UnwrapOptionalDeliveryFunction : Function<Any, ISOrderDelivery> {
    override fun apply(t: Any): ISOrderDelivery {
        val maybeIncomplete = t as ISOptional<ISOrderDelivery>
        return maybeIncomplete.value()
    }
}
