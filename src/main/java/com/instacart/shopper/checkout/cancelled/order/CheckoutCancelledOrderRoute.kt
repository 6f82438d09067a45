package com.instacart.shopper.checkout.cancelled.order

import com.instacart.shopper.navigation.Route

/**
 * batch_id is written as a String; the activity parses it back with toLongOrNull.
 */
data class CheckoutCancelledOrderRoute(
  val batchId: Long
) : Route(
  host = "checkout",
  path = "cancelled_order",
  query = mapOf("batch_id" to batchId.toString())
)
