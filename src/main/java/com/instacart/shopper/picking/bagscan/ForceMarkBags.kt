/*
 * Route to the force-mark-bags screen for one delivery and flow. The flow is sent by its enum
 * name, and listOfNotNull drops screen_key when omegaScreenKey is null.
 */
package com.instacart.shopper.picking.bagscan

import com.instacart.shopper.navigation.Route

data class ForceMarkBags(
    val batchId: Long,
    val deliveryId: Long,
    val flow: BagScanFlowType,
    val omegaScreenKey: String?
) : Route(
    path = "batches",
    subPath = "bag_scan/force_mark_bags",
    queryParams = listOfNotNull(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "bag_scan_flow_type" to flow.name,
        omegaScreenKey?.let { "screen_key" to it }
    )
)
