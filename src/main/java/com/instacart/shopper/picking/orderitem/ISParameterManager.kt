package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemSetVia
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus
import com.instacart.shopper.data.orderitem.ISOrderItemScan

/**
 * Builds the request params of an order item change, all under "shopper_order_item": the status
 * and picked_via by their values, a refund's reason as "refund_reason", and the new item of a
 * replacement in the keys that ISOrderItemViewPresenter.buildItemFromParams reads back.
 */
object ISParameterManager {

    data class ChangeCode(
        val changeCode: String?,
        val scan: List<ISOrderItemScan>? = null,
        val refundReason: String? = null,
    ) {
        fun toParamMap(
            paramUpdateInfo: Pair<OrderItemStatus, ISItem>?,
            scannedQuantityVia: OrderItemSetVia?,
            scannedQuantity: Double? = null,
            scannedQuantityWeight: Double? = null,
        ): MutableMap<String, Any> {
            val orderItemParams = HashMap<String, Any>()
            changeCode?.let { orderItemParams["status"] = it }
            scannedQuantityVia?.let { orderItemParams["picked_via"] = it.value }
            scannedQuantity?.let { orderItemParams["delivered_quantity"] = it }
            scannedQuantityWeight?.let { orderItemParams["delivered_weight"] = it }
            scan?.let { orderItemParams["scans"] = it.asParams() }
            refundReason?.let { orderItemParams["refund_reason"] = it }
            paramUpdateInfo?.let { (_, item) -> orderItemParams["new_item"] = item.toNewItemParams() }
            return hashMapOf("shopper_order_item" to orderItemParams)
        }
    }

    private fun ISItem.toNewItemParams(): Map<String, Any> = hashMapOf(
        "item_id" to id,
        "display_name" to displayName,
        "product_type" to productType.toString(),
        "cost_price_per_unit" to costPricePerUnit,
        "cost_unit" to costUnit.name.lowercase(),
    )
}

/** The params of a change of this item to [changeCode], with the replacement [item] and the refund's [refundReason] if given. */
fun ISOrderItem.changeCode(
    changeCode: OrderItemStatus,
    pickedVia: OrderItemSetVia? = null,
    item: ISItem? = null,
    scans: List<ISOrderItemScan>? = null,
    refundReason: String? = null,
): Map<String, Any> = ISParameterManager.ChangeCode(changeCode = changeCode.value, scan = scans, refundReason = refundReason)
    .toParamMap(item?.let { Pair(changeCode, it) }, pickedVia)

/** An item known only by its id. */
fun Long.toItem(): ISItem = ISItem(id = this)
