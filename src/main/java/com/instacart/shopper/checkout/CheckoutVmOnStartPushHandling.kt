/*
 * Turns the checkout screen's push stream into results. Delivery-refresh notifications that pass
 * PushDeliveryFilter trigger a fetch of the patched delivery, which goes through
 * OptionalDeliveryMap and then FetchedDeliveryHandler.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.notification.PushNotificationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CheckoutVmOnStartPushHandling(
  private val vm: CheckoutVM
) : Function<CheckoutEvent.ListenForPushes, Observable<out CheckoutResult>> {

  override fun apply(pushes: CheckoutEvent.ListenForPushes): Observable<out CheckoutResult> {
    return vm.pushHelper.notifications
      .ofType(PushNotificationEvent.OrderDeliveryRefresh::class.java)
      .filter(PushDeliveryFilter(vm))
      .flatMap { refresh ->
        vm.deliveryRepo.deliveryOnce(refresh.deliveryPatch.id)
          .flatMapMaybe(OptionalDeliveryMap())
          .flatMapObservable(FetchedDeliveryHandler(vm))
      }
  }
}
