/*
 * Builds the navigation route for the staging_add_bag_locations path, turning each argument into a
 * string query parameter.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.shopper.navigation.Route

/**
 * Values are converted with toString, so batchId 42 becomes "42" and a true flag becomes "true".
 */
internal data class StagingAddBagLocationsRoute(
    val deliveryId: Long,
    val batchId: Long,
    val isMultiOrderBatch: Boolean,
    val separateHotItems: Boolean,
) : Route(
    path = "staging_add_bag_locations",
    queryParams = listOf(
        "order_delivery_id" to deliveryId.toString(),
        "batch_id" to batchId.toString(),
        "multi_order_batch" to isMultiOrderBatch.toString(),
        "separate_hot_items" to separateHotItems.toString(),
    )
)
