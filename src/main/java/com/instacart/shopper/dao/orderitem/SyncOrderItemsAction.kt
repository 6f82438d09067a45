package com.instacart.shopper.dao.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.functions.Action

class SyncOrderItemsAction(
    private val impl: OrderItemDaoImpl,
    private val orderItems: List<ISOrderItem>,
    private val inFlightOrderItemIdsInQueue: List<Long>,
    private val orderItemIdsInQueue: List<Long>,
) : Action {
    override fun run() {
        // Both steps share one transaction, so readers never see the new rows without the stale
        // ones removed.
        impl.db.transaction {
            // Items whose ids are still queued are not written.
            orderItems
                .filterNot {
                    orderItemIdsInQueue.contains(it.id)
                }
                .forEach {
                    impl.insertOrReplaceOrderItem(it)
                }

            // Removes items of these deliveries that are not in orderItems,
            // sparing the in-flight ones still queued.
            impl.db.orderItemDboQueries.deleteForDeliveries(
                orderDeliveryIds = orderItems.map { it.orderDeliveryId }.toSet(),
                catalogOrderItemIds = orderItems.map { it.id },
                inFlightIds = inFlightOrderItemIdsInQueue,
            )
        }
    }
}
