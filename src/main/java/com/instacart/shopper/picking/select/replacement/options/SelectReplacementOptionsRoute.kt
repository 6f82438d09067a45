/*
 * Describes navigation to the replacement-options picking screen: the three ids become string
 * query parameters, and the flow source and type travel unconverted as extras.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

/**
 * For example, batchId 12 gives "batch_id" to "12", while the delivery id is keyed
 * "order_delivery_id".
 */
data class SelectReplacementOptionsRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType,
) : Route.PickingRoute(
    subPath = "select_replacement_options",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
    ),
    extras = mapOf(
        "flow_source" to flowSource,
        "flow_type" to flowType
    )
)
