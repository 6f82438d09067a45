package com.instacart.shopper.picking.item.forcemark

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.ItemPickingType

/**
 * Builds the route named "incorrect_item". Ids and the force-mark flag become string parameters;
 * for example, a null allowForceMark becomes the text "null". The scanned item, the optional
 * incorrect item and the picking type are passed as objects in a map.
 */
data class IncorrectItemRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val allowForceMark: Boolean?,
    val scannedItem: ISItem,
    val incorrectItem: ISItem? = null,
    val itemPickingType: ItemPickingType
) : Route.PickingRoute(
    "incorrect_item",
    listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "allow_force_mark" to "$allowForceMark",
    ),
    buildMap {
        put("item", scannedItem)
        /**
         * The key is always put, even when incorrectItem is null, and then it holds a null value.
         */
        put("incorrect_item", incorrectItem)
        put("item_picking_type", itemPickingType)
    },
)
