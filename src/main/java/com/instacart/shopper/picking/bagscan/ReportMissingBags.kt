/*
 * Builds the navigation route for reporting missing bags. Batch id, delivery id and flow type
 * always go in as query parameters, and the screen key is added when present.
 */
package com.instacart.shopper.picking.bagscan

import com.instacart.shopper.navigation.Route

data class ReportMissingBags(
    val batchId: Long,
    val deliveryId: Long,
    val flow: BagScanFlowType,
    val omegaScreenKey: String?
) : Route(
    path = "batches",
    subPath = "bag_scan/report_bags",
    queryParams = buildList {
        add("batch_id" to batchId.toString())
        add("order_delivery_id" to deliveryId.toString())
        add("bag_scan_flow_type" to flow.name)
        /**
         * A null screen key leaves out the screen_key parameter entirely.
         */
        if (omegaScreenKey != null) {
            add("screen_key" to omegaScreenKey)
        }
    },
)
