/*
 * Models each kind of checkout step in a sealed hierarchy. Steps compare by class, except the two
 * data classes, which compare by their properties.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.checkout.step_models.PaymentStatusSpec
import com.instacart.shopper.checkout.step_models.RestrictedItemsCardSpec
import com.instacart.shopper.data.CheckoutPublixScanQRResponse

sealed class CheckoutStep {
  // Steps without their own equality are equal when they are of the same class
  override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
  data class Payment(val paymentStatusSpec: PaymentStatusSpec) : CheckoutStep()
  data class QRScanComplete(val response: CheckoutPublixScanQRResponse) : CheckoutStep()
  class RestrictedItemsCheck(val restrictedItemsSpec: RestrictedItemsCardSpec) : CheckoutStep()
  class QRScan : CheckoutStep()
  class TrackingBarcodes : CheckoutStep()
  class SkipPayment : CheckoutStep()
  class ShowItems: CheckoutStep()
  class Shop2Bag: CheckoutStep()

  /**
   * Hashing the class name gives equal steps, which share a class, equal hash codes.
   */
  override fun hashCode(): Int {
    return this::class.java.name.hashCode()
  }
}
