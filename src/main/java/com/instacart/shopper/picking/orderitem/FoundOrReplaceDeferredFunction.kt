/*
 * Final stage of the found-or-replace flow. It receives the order item emitted by the local update
 * and turns the orderItemUpdatable result into a deferred Completable. It reuses the status,
 * amounts, preferences and deferral flag carried from the earlier stages.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class FoundOrReplaceDeferredFunction<T, R> (
    private val apiImpl: ISOrderItemsRepoApiImpl,
    private val batchId: Long,
    private val status: ISOrderItem.OrderItemStatus,
    private val deliveredQuantity: Double?,
    private val deliveredWeight: Double?,
    private val pickedPreferences: List<ItemAttributePreference>,
    private val markDeferred: Boolean?
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        val orderItem = t as ISOrderItem
        val orderDeliveryId = orderItem.orderDeliveryId
        val quantity = deliveredQuantity
        val weight = deliveredWeight
        // The substitute id is fixed at -1 and the initial replacement at null for every call made
        // from this function.
        return apiImpl.orderItemUpdatable(
            orderItem = orderItem,
            status = status,
            substituteItemId = -1L,
            deliveredQuantity = quantity,
            deliveredWeight = weight,
            pickedPreferences = pickedPreferences,
            initialReplacement = null,
            isDeferred = markDeferred,
            batchId = batchId,
            orderDeliveryId = orderDeliveryId
        ).let {
            // Completable.defer calls the supplier on each subscription, so the update work is
            // built when subscribed, not when apply runs.
            Completable.defer(
                it
            )
        }
    }
}
