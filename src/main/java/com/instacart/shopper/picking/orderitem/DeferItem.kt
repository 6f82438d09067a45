/*
 * Turns an order item into a status update through the repo that keeps the item's current status
 * and passes along the batch and delivery ids.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class DeferItem(
    private val repo: ISOrderItemsRepoApiImpl,
    private val batchId: Long
) : Function<ISOrderItem, Completable> {
    override fun apply(deferringItem: ISOrderItem): Completable {
        // Status and delivery id are read when apply runs, not at subscription, so later changes
        // to the item are not seen by the update.
        val originalStatus = deferringItem.status
        val orderDeliveryId = deferringItem.orderDeliveryId
        // Completable.defer holds back the repository call until subscription, so nothing is sent
        // unless subscribed and each subscription makes a fresh call.
        return Completable.defer {
            repo.updateOrderItemStatus(
                deferringItem,
                originalStatus,
                -1L,
                null,
                null,
                emptyList(),
                null,
                true,
                batchId,
                orderDeliveryId
            )
        }
    }
}
