/*
 * Unchecked exception naming the batch, delivery and reason, which never records a stack trace.
 */
package com.instacart.shopper.checkout

data class CheckoutIncompleteException(
  val batchId: Long,
  val orderDeliveryId: Long,
  val reason: String
) : RuntimeException("batch_id:$batchId, order_delivery_id:$orderDeliveryId reason:$reason") {
  /** Skip generating full stacktrace */
  override fun fillInStackTrace(): Throwable = this
}
