/*
 * Last stage of the found-quantified flow. It takes the order item emitted by the local update and
 * runs the repository update from orderItemUpdatable lazily through CompletableDefer. Once that
 * completes, it runs the analytics update for the same batch, item, status and substitute id.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer

class FoundQuantifiedDeferredFunction<T, R>(
    private val apiImpl: ISOrderItemsRepoApiImpl,
    private val batchId: Long,
    private val status: ISOrderItem.OrderItemStatus,
    private val substituteItemId: Long,
    private val inputUnitCount: Double,
    private val inputWeight: Double,
    private val fetchedPreferences: List<ItemAttributePreference>,
    private val markDeferred: Boolean?
) : Function<Any, Completable> {

    override fun apply(t: Any): Completable {
        val orderItem = t as ISOrderItem
        val id = orderItem.orderDeliveryId
        val unitCount: Double = inputUnitCount
        val weight: Double = inputWeight
        // The analytics Completable is created as soon as apply runs, because andThen takes it as
        // an argument. It is subscribed only after the deferred update completes, so an update
        // error skips it.
        return apiImpl.orderItemUpdatable(
            orderItem,
            status,
            substituteItemId,
            unitCount,
            weight,
            fetchedPreferences,
            null,
            markDeferred,
            batchId,
            id
        )
            .let { CompletableDefer(it) }
            .andThen(
                apiImpl.sendOrderItemUpdateToAnalytics(
                    batchId,
                    orderItem,
                    status,
                    substituteItemId
                )
            )
    }
}
