/*
 * Describes navigation to the picking screen at the remove_from_cart sub-path.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

/**
 * Only the three ids and the flow action's enum name become string query parameters, so batchId 5
 * gives the pair batch_id to "5". Flow source and flow type go into extras as objects.
 */
data class RemoveFromCartRoute(
  val batchId: Long,
  val deliveryId: Long,
  val orderItemId: Long,
  val flowSource: FlowSource,
  val flowAction: FlowAction,
  val flowType: FlowType,
) : Route.PickingRoute(
  subPath = "remove_from_cart",
  queryParams = listOf(
    "batch_id" to batchId.toString(),
    "order_delivery_id" to deliveryId.toString(),
    "order_item_id" to orderItemId.toString(),
    "flow_action" to flowAction.name
  ),
  extras = mapOf(
    "flow_source" to flowSource,
    "flow_type" to flowType
  )
)
