/*
 * Builds the route to the scan feedback screen: both ids become decimal strings and the scan type
 * its enum constant name, sent as query parameters.
 */
package com.instacart.shopper.delivery.scan.feedback

import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.navigation.Route

internal data class ScanFeedbackRoute(
    val batchId: Long,
    val deliveryId: Long,
    val scanType: ScanType
) : Route(
    path = "ScanFeedback",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "scan_type" to scanType.name
    ),
)
