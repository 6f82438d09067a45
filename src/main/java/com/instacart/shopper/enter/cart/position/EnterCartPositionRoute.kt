package com.instacart.shopper.enter.cart.position

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

/**
 * Batch and item ids travel as query parameters in string form, while flow source and flow type go
 * in the extras.
 */
data class EnterCartPositionRoute(
  val batchId: Long,
  val shopperOrderItemId: Long,
  val flowSource: FlowSource.Sequence.TopLevel,
  val flowType: FlowType,
) : Route.PickingRoute(
  subPath = "enter_cart_position",
  queryParams = listOf(
    "batch_id" to batchId.toString(),
    "shopper_order_item_id" to shopperOrderItemId.toString(),
  ),
  extras = mapOf(
    "flow_source" to flowSource,
    "flow_type" to flowType,
  )
)
