/*
 * Describes navigation to the recommended-replacements picking screen. The three ids become string
 * query parameters under snake_case keys. Flow source and flow type travel as typed extras rather
 * than as query text.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

data class RecommendedReplacementsRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType,
) : Route.PickingRoute(
    subPath = "recommended_replacements",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
    ),
    extras = mapOf(
        "flow_source" to flowSource,
        "flow_type" to flowType,
    )
)
