/*
 * Lets through only delivery-refresh pushes whose patch id equals the view model's delivery id,
 * and drops refreshes for other deliveries.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.notification.PushNotificationEvent
import io.reactivex.rxjava3.functions.Predicate

class PushDeliveryFilter(private val vm: CheckoutVM) :
  Predicate<PushNotificationEvent.OrderDeliveryRefresh> {
  override fun test(t: PushNotificationEvent.OrderDeliveryRefresh): Boolean {
    return t.deliveryPatch.id == vm.deliveryId
  }
}
