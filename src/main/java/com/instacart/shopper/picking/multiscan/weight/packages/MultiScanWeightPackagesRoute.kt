/*
 * Navigation target for the multi-scan weight packages screen within the picking routes. The three
 * ids become string query parameters, while flow source and flow type are passed as typed extras.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

data class MultiScanWeightPackagesRoute(
    val batchId: Long,
    val deliveryId: Long,
    val shopperOrderItemId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType
) : Route.PickingRoute(
    subPath = "multi_scan_weight_packages",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "shopper_order_item_id" to shopperOrderItemId.toString()
    ),
    extras = mapOf(
        "flow_source" to flowSource,
        "flow_type" to flowType
    )
) {
    /**
     * Prints all five constructor fields in the usual data-class form.
     */
    override fun toString(): String {
        return "MultiScanWeightPackagesRoute(batchId=$batchId, deliveryId=$deliveryId, shopperOrderItemId=$shopperOrderItemId, flowSource=$flowSource, flowType=$flowType)"
    }

}
