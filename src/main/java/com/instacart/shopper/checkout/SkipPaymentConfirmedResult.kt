/*
 * Records the skip-payment analytics event for the current batch and delivery, then returns a
 * SkipPaymentConfirmed result.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.functions.Function

class SkipPaymentConfirmedResult(private val vm: CheckoutVM) :
  Function<CheckoutData, CheckoutResult.SkipPaymentConfirmed> {
  override fun apply(data: CheckoutData): CheckoutResult.SkipPaymentConfirmed {
    // When the warehouse has no payment method, the presented method is sent blank instead of
    // null.
    vm.analytics.trackSkipPaymentConfirmed(
      batchId = vm.batchId.value,
      orderDeliveryId = vm.deliveryId,
      warehouseId = data.meta.warehouseId,
      warehouseLocationId = data.meta.warehouseLocationId,
      presentedPaymentMethod = data.warehouse.paymentMethod ?: ""
    )
    return CheckoutResult.SkipPaymentConfirmed()
  }
}
