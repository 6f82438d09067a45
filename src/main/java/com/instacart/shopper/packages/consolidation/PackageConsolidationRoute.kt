package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.navigation.Route

/**
 * All instances share one id and differ only by the order_delivery_id and batch_id query parameters
 * (the screen follows the batch's machine).
 */
data class PackageConsolidationRoute(
    val deliveryId: Long,
    val batchId: Long
) : Route(
    path = "package_consolidation",
    queryParams = listOf("order_delivery_id" to deliveryId.toString(), "batch_id" to batchId.toString())
)
