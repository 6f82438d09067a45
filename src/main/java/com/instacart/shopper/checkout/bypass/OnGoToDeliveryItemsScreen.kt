/*
 * Turns a request for the delivery items screen into a navigation result whose route uses the
 * event's order delivery id and no customer name.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.delivery.orderitems.OrderItemsRoute

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object OnGoToDeliveryItemsScreen : Function<Any, Observable<*>> {
  override fun apply(it: Any): Observable<*> = (it as BypassCheckoutEvent.GoToDeliveryItemsScreen).let {
    Observable.just(
      BypassCheckoutResult.NavigateToDeliveryItemsScreen(OrderItemsRoute(it.orderDeliveryId, customerName = null))
    )
  }
}
