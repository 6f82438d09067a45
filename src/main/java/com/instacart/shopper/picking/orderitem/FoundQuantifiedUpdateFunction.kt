/*
 * Middle stage of the found-quantified flow. It writes the status, replacement item, amounts,
 * scans, deferral flag and preference values to local storage. It then passes the order item
 * emitted by that write to FoundQuantifiedDeferredFunction.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class FoundQuantifiedUpdateFunction<T, R>(
    private val apiImpl: ISOrderItemsRepoApiImpl,
    private val batchId: Long,
    private val orderItem: ISOrderItem,
    private val status: ISOrderItem.OrderItemStatus,
    private val replacementItem: ISItem?,
    private val via: ISOrderItem.OrderItemSetVia,
    private val inputUnitCount: Double,
    private val inputWeight: Double,
    private val actualScans: List<ISOrderItemScan>,
    private val markDeferred: Boolean?,
    private val substituteItemId: Long
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        // Receives the preferences fetched for the replacement item in
        // FoundQuantifiedNotifyFunction.
        val fetchedPreferences = t as List<ItemAttributePreference>
        val unitCount: Double = inputUnitCount
        val weight: Double = inputWeight

        // The local update gets only each preference's preferenceValue. The full preference list,
        // with the same amounts, deferral flag and substitute id, is carried to the deferred
        // stage.
        return apiImpl.updateLocally(
            batchId,
            orderItem,
            status,
            replacementItem,
            via,
            unitCount,
            weight,
            actualScans,
            markDeferred,
            fetchedPreferences.map { it.preferenceValue }
        ).flatMapCompletable(
            FoundQuantifiedDeferredFunction<Any, Any>(
                apiImpl,
                batchId,
                status,
                substituteItemId,
                unitCount,
                inputWeight,
                fetchedPreferences,
                markDeferred
            )
        )
    }
}
