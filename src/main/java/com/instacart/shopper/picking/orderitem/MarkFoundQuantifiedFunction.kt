/*
 * Turns the scans it receives into a Completable that records an order item as found. It first
 * looks up whether the item already has a stored replacement and wraps that result as an optional.
 * It then hands that optional to FoundQuantifiedNotifyFunction along with the entered unit count,
 * weight, batch, replacement item and pick method.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.ext.toOptionalSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class MarkFoundQuantifiedFunction(
    private val inputUnitCount: Double,
    private val inputWeight: Double,
    private val batchId: Long,
    private val replacementItem: ISItem?,
    private val via: ISOrderItem.OrderItemSetVia,
    private val orderItem: ISOrderItem,
    private val repo: ISOrderItemsRepoApiImpl
) : Function<List<ISOrderItemScan>, Completable> {

    /**
     * The scans passed in here are forwarded as actualScans; the order item's own stored scans are
     * not read at this step.
     */
    override fun apply(scans: List<ISOrderItemScan>): Completable {
        // We're going to check if this orderItem has an existing replacement already
        return repo.orderItemWithReplacementMaybe(orderItem.id).toOptionalSingle().flatMapCompletable(
            FoundQuantifiedNotifyFunction<Any, Any>(
                inputUnitCount = inputUnitCount,
                inputWeight = inputWeight,
                batchId = batchId,
                replacementItem = replacementItem,
                via = via,
                orderItem = orderItem,
                apiImpl = repo,
                actualScans = scans
            )
        )
    }
}
