/*
 * Builds the navigation route for the order items screen by turning its arguments into string
 * query parameters under a fixed path.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.navigation.Route

/**
 * Unset values still produce every key: a null customerName is sent as an empty string, and the
 * default batchId is sent as "-1".
 */
data class OrderItemsRoute(
    val deliveryId: Long,
    val batchId: Long = -1,
    val customerName: String? = null,
    val hasBottomBtn: Boolean = false,
    val isCondensedMode: Boolean = false
) : Route(
    path = "delivery/order_items",
    queryParams = listOf(
        "order_delivery_id" to deliveryId.toString(),
        "customer_name" to (customerName ?: ""),
        "batch_id" to batchId.toString(),
        "hasBottomBtn" to hasBottomBtn.toString(),
        "isCondensed" to isCondensedMode.toString()
    )
)
