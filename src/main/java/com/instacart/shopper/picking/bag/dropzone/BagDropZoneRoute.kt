/*
 * Route to the bag drop zone screen, sending the batch id as a query parameter.
 */
package com.instacart.shopper.picking.bag.dropzone

import com.instacart.shopper.navigation.Route

data class BagDropZoneRoute(val batchId: Long) : Route(
    path = "bag_drop_zone",
    queryParams = listOf("batch_id" to batchId.toString())
)
