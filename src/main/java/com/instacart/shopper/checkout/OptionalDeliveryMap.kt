/*
 * Wraps the value held by an ISOptional delivery in a one-item Maybe, so it can serve as a mapping
 * step in a delivery stream.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class OptionalDeliveryMap : Function<ISOptional<ISOrderDelivery>, Maybe<ISOrderDelivery>> {
  override fun apply(it: ISOptional<ISOrderDelivery>): Maybe<ISOrderDelivery> {
    return Maybe.just(it.value())
  }
}
