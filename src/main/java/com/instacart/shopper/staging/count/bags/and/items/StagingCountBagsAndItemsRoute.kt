/*
 * Describes this screen as a Route with a fixed path and three query parameters taken from its
 * constructor values.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.shopper.navigation.Route

/**
 * Values are turned into strings with toString, so true becomes "true".
 */
data class StagingCountBagsAndItemsRoute(
    val batchId: Long,
    val deliveryId: Long,
    val isEditStaging: Boolean
) : Route(
    path = "staging_count_bags_and_items",
    queryParams = listOf(
        Pair("batch_id", batchId.toString()),
        Pair("order_delivery_id", deliveryId.toString()),
        Pair("is_edit_staging", isEditStaging.toString()),
    )
)
