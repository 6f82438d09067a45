/*
 * Given the batch, finds the first delivery holding an order item with the in-flight id and swaps
 * in a copy carrying the server-assigned id. Only that first matching delivery changes. If no item
 * matches, a warning naming both ids goes to the code owner team's logger, or to the default
 * logger when there is no team.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

internal class UpdateShopperAddedItemConsumer(
    private val orderItemInFlightId: Long,
    private val actualOrderItemId: Long,
    private val repo: ISOrderItemsRepoApiImpl
) : Consumer<Any> {

    private companion object {
        val TAG = "ISOrderItemsRepoApiImpl"
    }

    override fun accept(batchObj: Any) {
        var updated = false
        val batch = batchObj as ISBatch
        val check: (ISOrderItem) -> Boolean = { orderItem -> orderItem.inFlightId == orderItemInFlightId }
        for (delivery in batch.orderDeliveries) {
            if (delivery.orderItems.any(check)) {
                val oi = delivery.orderItems.find(check)
                if (oi != null) {
                    updated = true
                    val resultItem = oi.copy(id = actualOrderItemId)
                    ISOrderItemsRepoApiImpl.updateOrderItem(delivery, resultItem, check)
                }
                // The loop stops at the first delivery with a match, so items with the same
                // in-flight id in later deliveries keep their old id.
                break
            }
        }

        if (!updated) {
            val team: Team? = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
            // The !! throws if a team is set but no logger is registered for it.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag(TAG)
                .w(
                    "\n                    New item id update failed (In-Store):\n                    inFlightId: $orderItemInFlightId, actualId: $actualOrderItemId\n                "
                )
        }
    }
}
