/*
 * Navigation target for bypass checkout completion, passing the batch id as a string query
 * parameter.
 */
package com.instacart.shopper.checkout.bypass.completion

import com.instacart.shopper.navigation.Route

data class BypassCheckoutCompletionRoute(
  val batchId: Long
) : Route(
  path = "BypassCheckoutCompletion",
  queryParams = listOf(
    "batch_id" to batchId.toString()
  ),
)
