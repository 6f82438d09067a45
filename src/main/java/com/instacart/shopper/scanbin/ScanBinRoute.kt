/*
 * Describes the scan-bin screen as a picking route: ids become string pairs, while flow source and
 * type go into a separate map unconverted.
 */
package com.instacart.shopper.scanbin

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

data class ScanBinRoute(
    val batchId: Long,
    val shopperOrderItemId: Long,
    val deliveryId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType,
) : Route.PickingRoute(
    "scan_bin",
    listOf(
        "batch_id" to batchId.toString(),
        "shopper_order_item_id" to shopperOrderItemId.toString(),
        "order_delivery_id" to deliveryId.toString(),
    ),
    mapOf(
        "flow_source" to flowSource,
        "flow_type" to flowType,
    )
)
