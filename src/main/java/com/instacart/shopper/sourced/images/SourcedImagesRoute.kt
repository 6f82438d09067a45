/*
 * Describes navigation to the sourced images screen, encoding batch, delivery and optional item
 * ids as string query parameters.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.navigation.Route

/**
 * A null item id is sent as an empty string rather than dropped, so all four keys are always
 * present.
 */
data class SourcedImagesRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long?,
    val customerOrderItemId: Long?
) : Route(
    path = "sourced_images",
    subPath = "sourced_images_path",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to (orderItemId?.toString() ?: ""),
        "customer_order_item_id" to (customerOrderItemId?.toString() ?: "")
    )
)
