/*
 * Describes navigation to the item detail screen. The numeric IDs and the replacement quantity
 * travel as string query parameters, while the item, actions visibility, launch source, picking
 * tag and picking type travel as extras.
 */
package com.instacart.shopper.picking.item

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.ItemPickingType

/**
 * A null replacementQuantity is sent as an empty parameter value, and other values use
 * Double.toString, so 1.5 becomes "1.5" and 2.0 becomes "2.0"; a null pickingTag is still put into
 * extras under its key.
 */
data class ItemDetailRoute(
  val batchId: Long,
  val deliveryId: Long,
  val orderItemId: Long,
  val displayItem: ISItem,
  val actionsVisibility: ActionsVisibility,
  val launchSource: LaunchSource,
  val pickingTag: PickingTagData?,
  val replacementQuantity: Double?,
  val itemPickingType: ItemPickingType,
) : Route.PickingRoute(
  subPath = "item_detail",
  queryParams = listOf(
    "batch_id" to batchId.toString(),
    "order_delivery_id" to deliveryId.toString(),
    "order_item_id" to orderItemId.toString(),
    "replacement_item_quantity" to (replacementQuantity?.toString() ?: ""),
  ),
  extras = mapOf(
    "item" to displayItem,
    "actions_visibility_config" to actionsVisibility,
    "launch_source" to launchSource,
    "picking_tag" to pickingTag,
    "item_picking_type" to itemPickingType,
  )
) {
  /**
   * Short form for a plain item view: it shows all actions, uses launch source OTHER, has no tag
   * or replacement quantity, and uses the found-or-replace picking type.
   */
  constructor(
    batchId: Long,
    deliveryId: Long,
    orderItemId: Long,
    item: ISItem,
  ) : this(
    batchId = batchId,
    deliveryId = deliveryId,
    orderItemId = orderItemId,
    displayItem = item,
    actionsVisibility = ActionsVisibility.SHOW_ALL,
    launchSource = LaunchSource.OTHER,
    pickingTag = null,
    replacementQuantity = null,
    itemPickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE
  )
}
