package com.instacart.shopper.checkout.bypass.completion

import com.instacart.shopper.navigation.Route

/**
 * The batch id is sent as a string param under the key batch_id.
 */
data class BypassCheckoutCompletionRoute(
  val batchId: Long
) : Route(
  key = "BypassCheckoutCompletion",
  params = mapOf(
    "batch_id" to batchId.toString()
  ),
)
