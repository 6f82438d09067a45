/*
 * Calls the order items service once for the delivery and maps each returned item into an
 * ISOrderItem. Absent numeric fields become zero and an absent item becomes an empty ISItem.
 * LocalOrItemsFetcher calls this when the cached delivery has no items.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.rpc.toISItem
import instacart.fulfillment.public_apis.order_items.v1.GetOrderItemsRequest
import instacart.fulfillment.public_apis.picking.shared.v1.OrderItemStatus

internal suspend fun GetDeliveryItemsImpl.fetchRemoteItems(): List<ISOrderItem> {
    // Suspends on the service call; an exception thrown here propagates to the caller, where
    // rxSingle turns it into an error of the Single.
    val orderItemsResponse = serviceApi.GetOrderItems(
        GetOrderItemsRequest(deliveryId)
    )
    return orderItemsResponse.order_items.map { item ->
        val status = when (item.status) {
            // An unknown or pending status becomes null, and the mapper then treats the item as a
            // normal item.
            OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN, OrderItemStatus.ORDER_ITEM_STATUS_PENDING -> null
            OrderItemStatus.ORDER_ITEM_STATUS_FOUND -> ISOrderItem.OrderItemStatus.FOUND
            OrderItemStatus.ORDER_ITEM_STATUS_TO_REFUND -> ISOrderItem.OrderItemStatus.TO_REFUND
            OrderItemStatus.ORDER_ITEM_STATUS_REPLACED -> ISOrderItem.OrderItemStatus.REPLACED
        }
        // deliveredQuantity, substitute and specialInstructions stay null when absent, unlike the
        // zero-filled fields. A null specialInstructions later keeps the item out of the
        // translation request.
        ISOrderItem(
            id = item.shopper_order_item_id ?: 0L,
            orderDeliveryId = item.order_delivery_id,
            addedByDriverId = item.added_by_driver_id ?: 0L,
            item = item.item?.toISItem() ?: ISItem(),
            orderedWeight = item.ordered_weight ?: 0.0,
            deliveredWeight = item.delivered_weight ?: 0.0,
            orderedQuantity = item.ordered_quantity ?: 0.0,
            deliveredQuantity = item.delivered_quantity,
            status = status,
            substitute = item.substitute_item?.toISItem(),
            specialInstructions = item.special_instructions
        )
    }
}
