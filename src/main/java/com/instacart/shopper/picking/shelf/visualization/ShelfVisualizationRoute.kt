/*
 * Route to the shelf visualization screen; all three fields also go to the picking route as string
 * parameters, with both IDs turned into decimal strings.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.navigation.Route

data class ShelfVisualizationRoute(
    val url: String,
    val orderItemId: Long,
    val batchId: Long
) : Route.PickingRoute(
    "shelf_visualization",
    listOf(
        "url" to url,
        "order_item_id" to orderItemId.toString(),
        "batch_id" to batchId.toString()
    )
)
