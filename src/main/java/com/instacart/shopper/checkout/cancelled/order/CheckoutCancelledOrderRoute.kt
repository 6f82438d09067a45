/*
 * Describes the checkout/cancelled_order route. The batch id goes out as a text query parameter,
 * so 42 is sent as "42".
 */
package com.instacart.shopper.checkout.cancelled.order

import com.instacart.shopper.navigation.Route

data class CheckoutCancelledOrderRoute(
  val batchId: Long
) : Route(
  path = "checkout",
  subPath = "cancelled_order",
  queryParams = listOf("batch_id" to batchId.toString())
)
