/*
 * Navigation target for the replacement screen: the three ids become string query parameters under
 * the picking sub-path, while the flow type travels as an extra.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

/**
 * deliveryId is sent under order_delivery_id, not delivery_id.
 */
data class MultipleOptionReplacementRoute(
        val batchId: Long,
        val deliveryId: Long,
        val orderItemId: Long,
        val flowType: FlowType,
) : Route.PickingRoute(
        subPath = "multiple_option_replacement",
        queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
                "order_item_id" to "$orderItemId",
        ),
        extras = mapOf("flow_type" to flowType),
)
