/*
 * Middle stage of the found-or-replace flow. It applies the update to local storage with the
 * fetched preference values. It then hands the order item emitted by that update to
 * FoundOrReplaceDeferredFunction for the deferred repository update.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class FoundOrReplaceUpdateFunction<T, R> (
    private val apiImpl: ISOrderItemsRepoApiImpl,
    private val batchId: Long,
    private val orderItem: ISOrderItem,
    private val status: ISOrderItem.OrderItemStatus,
    private val via: ISOrderItem.OrderItemSetVia,
    private val deliveredQuantity: Double?,
    private val deliveredWeight: Double?,
    private val actualScans: List<ISOrderItemScan>,
    private val markDeferred: Boolean?
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        // Receives the preferences fetched in FoundOrReplaceFetchFunction.
        val pickedPreferences = t as List<ItemAttributePreference>
        // The null sits in the replacement item position. The local update stores only each
        // preference's preferenceValue, while the full preference objects go on to the next stage.
        return apiImpl.updateLocally(
            batchId,
            orderItem,
            status,
            null,
            via,
            deliveredQuantity,
            deliveredWeight,
            actualScans,
            markDeferred,
            pickedPreferences.map { it.preferenceValue }
        ).flatMapCompletable(
            FoundOrReplaceDeferredFunction<ISOrderItem, Unit>(
                apiImpl,
                batchId,
                status,
                deliveredQuantity,
                deliveredWeight,
                pickedPreferences,
                markDeferred
            )
        )
    }
}
