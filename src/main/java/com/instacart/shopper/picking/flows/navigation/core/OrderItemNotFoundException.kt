/*
 * Exception that carries the order item ID, operation name and optional flow source, and builds
 * its message from them. The message is built in the companion because an instance method cannot
 * be called while the superclass constructor arguments are evaluated.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowSource

/**
 * Thrown by [orThrowIfNotFound] when an order item cannot be found by its ID.
 */
class OrderItemNotFoundException(
  val orderItemId: Long,
  val operation: String,
  val flowSource: FlowSource? = null,
  cause: Throwable? = null,
) : RuntimeException(
  buildMessage(orderItemId, operation, flowSource),
  cause,
) {
  companion object {
    private fun buildMessage(
      orderItemId: Long,
      operation: String,
      flowSource: FlowSource?,
    ) = buildString {
      append("In-store: Order item is not found (orderItemId = $orderItemId, operation = $operation")
      // The flow source is appended only when it is non-null; otherwise the message closes right
      // after the operation.
      flowSource?.let { append(", flowSource = $it") }
      append(")")
    }
  }
}
