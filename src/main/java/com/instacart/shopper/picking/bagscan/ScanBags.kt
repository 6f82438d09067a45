/*
 * Builds the navigation route for the bag scan screen. Unlike the report route, the screen key is
 * required and always sent as a query parameter.
 */
package com.instacart.shopper.picking.bagscan

import com.instacart.shopper.navigation.Route

data class ScanBags(
    val batchId: Long,
    val deliveryId: Long,
    val flow: BagScanFlowType,
    val omegaScreenKey: String
) : Route(
    path = "batches",
    subPath = "bag_scan/scan",
    queryParams = buildList {
        add("batch_id" to batchId.toString())
        add("order_delivery_id" to deliveryId.toString())
        add("bag_scan_flow_type" to flow.name)
        add("screen_key" to omegaScreenKey)
    }
)
