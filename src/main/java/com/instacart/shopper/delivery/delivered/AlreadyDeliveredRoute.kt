/*
 * Describes navigation to the AlreadyDelivered path. Both ids become decimal strings and the scan
 * type is passed by its name, under the same keys the activity reads from its extras.
 */
package com.instacart.shopper.delivery.delivered

import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.navigation.Route

data class AlreadyDeliveredRoute(
    val batchId: Long,
    val deliveryId: Long,
    val scanType: ScanType,
) : Route(
    path = "AlreadyDelivered",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "scan_type" to scanType.name),
)
