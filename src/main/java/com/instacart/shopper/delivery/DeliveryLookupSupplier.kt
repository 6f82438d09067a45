package com.instacart.shopper.delivery

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

class DeliveryLookupSupplier(
  private val impl: OrderDeliveryApiImpl,
  private val id: Long
) : Supplier<Any> {

  /**
   * Returns back the single delivery model for the given id, or an empty optional on error
   */
  override fun get(): Any {
    // An empty stream also fails here.
    val single = impl.deliveryStream(id).firstOrError()
    val just = Single.just(ISOptional<ISOrderDelivery>(null))
    // Any error, including an empty stream, gives an empty optional instead.
    return single.onErrorResumeNext { just }
  }
}
