/*
 * Routes to the handoff refund screen, sending batch ID, delivery ID and screen key as string
 * query parameters.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.shopper.navigation.Route

data class HandoffRefundRoute(
  val batchId: Long,
  val deliveryId: Long,
  val omegaScreenKey: String
) : Route(
  path = "runner",
  subPath = "handoff_refund",
  queryParams = listOf("batch_id" to batchId.toString(), "order_delivery_id" to deliveryId.toString(), "screen_key" to omegaScreenKey)
)
