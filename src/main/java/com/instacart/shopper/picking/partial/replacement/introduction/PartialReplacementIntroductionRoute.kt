/*
 * Describes navigation to this screen as a picking route under the subpath
 * "partial_replacement_introduction". The three ids go into the query as decimal strings, while
 * flow source and flow type travel as extras under "flow_source" and "flow_type".
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

data class PartialReplacementIntroductionRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType
) : Route.PickingRoute(
    subPath = "partial_replacement_introduction",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString()
    ),
    extras = mapOf(
        "flow_source" to flowSource,
        "flow_type" to flowType
    )
)
