/*
 * When the agent is contacted, takes the first view state that holds data, logs a contact-support
 * analytics event with the batch, delivery and warehouse ids, and emits one ContactAgent result.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ContactAgentMapper(
  private val checkoutVm: CheckoutVM,
) : Function<CheckoutEvent, ObservableSource<CheckoutResult>> {

  override fun apply(t: CheckoutEvent): ObservableSource<CheckoutResult> {
    return (t as CheckoutEvent.ContactAgent).let {
      checkoutVm.viewState
        .flatMap {
          it.data?.let { Observable.just(it) } ?: Observable.empty()
        }
        .take(1)
        .flatMap { data: CheckoutData ->
          val meta = data.meta
          checkoutVm.analytics.trackContactSupport(
            batchId = checkoutVm.batchId.value,
            orderDeliveryId = checkoutVm.deliveryId,
            warehouseId = meta.warehouseId,
            warehouseLocationId = meta.warehouseLocationId,
            presentedPaymentMethod = data.warehouse.paymentMethod.orEmpty(),
          )
          Observable.just(CheckoutResult.ContactAgent())
        }
    }
  }
}
