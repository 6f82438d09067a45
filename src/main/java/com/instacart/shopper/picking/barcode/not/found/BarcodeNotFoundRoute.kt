/*
 * Defines the picking route to the barcode_not_found sub-path, with the three ids as query
 * parameters and the flow source and type as extras.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

/**
 * Ids become strings through templates, so batchId 42 becomes "42", while the flow values pass
 * unconverted as extras.
 */
internal data class BarcodeNotFoundRoute(
    val batchId: Long,
    val deliveryId: Long,
    val shopperOrderItemId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType
) : Route.PickingRoute(
    subPath = "barcode_not_found",
    queryParams = listOf(
        "batch_id"            to "$batchId",
        "order_delivery_id"   to "$deliveryId",
        "shopper_order_item_id" to "$shopperOrderItemId"
    ),
    extras = mapOf(
        "flow_source" to flowSource,
        "flow_type" to flowType
    )
)
