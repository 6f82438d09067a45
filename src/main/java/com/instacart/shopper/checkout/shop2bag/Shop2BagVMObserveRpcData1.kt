/*
 * Unwraps an ISOptional by calling value(), so that later stages work with the bare
 * ISOrderDelivery.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Function

object Shop2BagVMObserveRpcData1 : Function<ISOptional<ISOrderDelivery>, ISOrderDelivery> {
  override fun apply(t: ISOptional<ISOrderDelivery>): ISOrderDelivery = t.value()
}
