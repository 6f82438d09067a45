/*
 * Builds the staging_organize_items route, sending only the delivery and batch ids as query
 * parameters; the warehouse ids are left out.
 */
package com.instacart.shopper.bag.staging.navigation

import com.instacart.shopper.navigation.Route

data class StagingOrganizeItemsRoute(val params: BagStagingSingleOrderParams) :
    Route(
        path = "staging_organize_items",
        queryParams = listOf(
            "order_delivery_id" to params.deliveryId.toString(),
            "batch_id" to params.batchId.toString(),
        )
    )
