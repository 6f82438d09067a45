/*
 * Route to picking_stage_bags, so batchId 42 gives the pair batch_id to "42".
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.navigation.Route

data class PickingStageBagsRoute(
    val batchId: Long
) : Route(
    path = "picking_stage_bags",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
    )
)
