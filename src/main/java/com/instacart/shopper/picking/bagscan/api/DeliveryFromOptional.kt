/*
 * Unwraps an optional delivery inside an Rx map step, so each polled delivery result becomes a
 * plain ISOrderDelivery value.
 */
package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Function

object DeliveryFromOptional : Function<ISOptional<ISOrderDelivery>, ISOrderDelivery> {

  override fun apply(it: ISOptional<ISOrderDelivery>): ISOrderDelivery {
    return it.value()
  }
}
