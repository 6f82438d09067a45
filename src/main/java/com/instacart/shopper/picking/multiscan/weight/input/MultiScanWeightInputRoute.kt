/*
 * Describes navigation to the weight input screen. The three ids become string parameters keyed
 * with the same names as the analytics use case's named ids, with deliveryId going under
 * order_delivery_id. Flow source and flow type are passed as objects in a separate map.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

data class MultiScanWeightInputRoute(
    val batchId: Long,
    val deliveryId: Long,
    val shopperOrderItemId: Long,
    val flowSource: FlowSource.Sequence.TopLevel,
    val flowType: FlowType,
) : Route.PickingRoute(
    "multi_scan_weight_input",
    listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "shopper_order_item_id" to shopperOrderItemId.toString(),
    ),
    mapOf(
        "flow_source" to flowSource,
        "flow_type" to flowType,
    )
)
