/*
 * Describes a navigation destination by fixed feature and sub-path strings plus four ids sent as
 * query parameters.
 */
package com.instacart.shopper.sourced.images.orientation

import com.instacart.shopper.navigation.Route

data class SourcedImagesOrientationRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val customerOrderItemId: Long
) : Route(
    path = FEATURE,
    subPath = PATH,
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "customer_order_item_id" to customerOrderItemId.toString()
    )
) {
    companion object {
        const val FEATURE = "sourced_images_orientation"
        const val PATH = "sourced_images_orientation_path"
    }
}
