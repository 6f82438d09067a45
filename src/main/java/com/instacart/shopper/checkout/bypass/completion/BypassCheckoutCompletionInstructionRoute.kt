/*
 * Route to the instruction screen that carries both ids as query parameters. For example, batchId
 * 7 and deliveryId 9 give batch_id="7" and order_delivery_id="9".
 */
package com.instacart.shopper.checkout.bypass.completion

import com.instacart.shopper.navigation.Route

data class BypassCheckoutCompletionInstructionRoute(
    val batchId: Long,
    val deliveryId: Long,
) : Route(
    path = "BypassCheckoutCompletionInstruction",
    queryParams = listOf(
        Pair("batch_id", batchId.toString()),
        Pair("order_delivery_id", deliveryId.toString()),
    ),
)
