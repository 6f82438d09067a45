package com.instacart.shopper.delivering.util

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * if the delivery is present, emit once and then complete - otherwise we will hang since its going to be nuked anyway
 */
class DeliveryOnceIfPresentMapper<T, R>(
  private val api: OrderDeliveryApi,
  private val deliveryId: Long
) : Function<Any, Observable<ISOrderDelivery>> {

  override fun apply(t: Any): Observable<ISOrderDelivery> {
    // Input must be an ISOptional; anything else throws ClassCastException.
    val value = (t as ISOptional<ISOrderDelivery?>).value

    // A missing delivery runs the nuke and then never emits or completes, so downstream waits
    // indefinitely.
    return when {
      value != null -> Observable.just(value)
      else -> api.nukeDueToMissingDelivery(deliveryId).andThen(Observable.never())
    }
  }
}
