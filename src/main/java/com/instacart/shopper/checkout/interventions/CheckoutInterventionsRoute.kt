/*
 * Describes the checkout interventions entry route and carries the batch id and screen key as
 * query parameters.
 */
package com.instacart.shopper.checkout.interventions

import com.instacart.shopper.navigation.Route

data class CheckoutInterventionsRoute(
    val batchId: Long,
    val omegaScreenKey: String
) : Route(
    path = "checkout",
    subPath = "interventions/entry",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "screen_key" to omegaScreenKey
    )
)
