package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.navigation.Route

/**
 * All instances share one id and differ only by the order_delivery_id query parameter.
 */
data class PackageConsolidationRoute(
    val deliveryId: Long
) : Route(
    path = "package_consolidation",
    queryParams = listOf("order_delivery_id" to deliveryId.toString())
)
