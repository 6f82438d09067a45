/*
 * Unwraps the delivery from its optional wrapper by calling value(), with no separate branch here
 * for an empty optional.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery

import io.reactivex.rxjava3.functions.Function

internal object OrderDeliveryFromOptional : Function<ISOptional<ISOrderDelivery>, ISOrderDelivery> {
    override fun apply(t: ISOptional<ISOrderDelivery>): ISOrderDelivery = t.value()
}
