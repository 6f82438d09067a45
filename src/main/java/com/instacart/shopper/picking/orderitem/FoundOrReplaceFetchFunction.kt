/*
 * First stage of the found-or-replace flow. It takes the scans emitted upstream, fixes the status
 * to FOUND and works out whether the item should be deferred. It then fetches the picked
 * preferences with no replacement item and passes everything to FoundOrReplaceUpdateFunction.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.shouldMarkDeferred
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class FoundOrReplaceFetchFunction<T, R>(
    private val orderItem: ISOrderItem,
    private val apiImpl: ISOrderItemsRepoApiImpl,
    private val batchId: Long,
    private val via: ISOrderItem.OrderItemSetVia,
    private val deliveredQuantity: Double?,
    private val deliveredWeight: Double?
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        // The input must be a List of ISOrderItemScan, or the cast throws.
        val actualScans = t as List<ISOrderItemScan>
        val status = ISOrderItem.OrderItemStatus.FOUND
        // Computed once here, so the local update and the later repository update receive the same
        // flag.
        val markDeferred = orderItem.shouldMarkDeferred()
        return apiImpl.fetchPickedPreferences(
            orderItem.id,
            null
        ).flatMapCompletable(
            FoundOrReplaceUpdateFunction<List<ItemAttributePreference>, Unit>(
                apiImpl,
                batchId,
                orderItem,
                status,
                via,
                deliveredQuantity,
                deliveredWeight,
                actualScans,
                markDeferred
            )
        )
    }
}
