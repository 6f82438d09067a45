/*
 * Maps to delivery_feedback/block_customer and writes both ids as decimal-string query params. The
 * keys are the same ones BlockCustomerActivity reads, and longExtra accepts that String form.
 */
package com.instacart.shopper.delivery.feedback.block

import com.instacart.shopper.navigation.Route

data class BlockCustomerRoute(
    val batchId: Long,
    val deliveryId: Long
) : Route(
    path = "delivery_feedback",
    subPath = "block_customer",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString()
    )
)
