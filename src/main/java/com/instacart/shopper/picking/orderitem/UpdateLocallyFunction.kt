/*
 * Applies a shopper's pick to an order item once the delivery is known. It copies the item with
 * the new status, scans, quantities, substitute and pick time, then adjusts quantities by item
 * kind. It then attaches change records computed for the new status and ends picking analytics.
 * Finally it updates the item inside the delivery and writes it to the local store. The returned
 * Single emits the final item only after the upsert completes.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.util.orderitem.ISOrderItemViewPresenter

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class UpdateLocallyFunction(
    private val scans: List<ISOrderItemScan>,
    private val repo: ISOrderItemsRepoApiImpl,
    private val orderItem: ISOrderItem,
    private val status: ISOrderItem.OrderItemStatus?,
    private val via: ISOrderItem.OrderItemSetVia?,
    private val deliveredWeight: Double?,
    private val deliveredQuantity: Double?,
    private val substitute: ISItem?,
    private val isDeferred: Boolean?,
    private val batchId: Long,
    private val pickedPreferences: List<ItemAttributePreferenceValue>
) : Function<Any, SingleSource<ISOrderItem>> {
    override fun apply(deliveryObj: Any): SingleSource<ISOrderItem> {
        val delivery = deliveryObj as ISOrderDelivery
        // The scans are copied into a new list, so the item does not share the constructor's list.
        val freshScans = scans.toMutableList()
        val newOrderItem = orderItem.copy(
            pickedAt = repo.trueTime.safeNow(),
            status = status,
            pickedVia = via,
            scans = freshScans,
            deliveredWeight = deliveredWeight,
            deliveredQuantity = deliveredQuantity,
            substitute = substitute,
            isDeferred = isDeferred
        )

        // Loose weight items always deliver a quantity of one.
        val finalItem = newOrderItem.finalItem
        // Loose weight wins over variable: such an item gets quantity 1.0 even when
        // deliveredQuantity is 3. Other items keep the deliveredWeight set by the first copy.
        val updated = when {
            finalItem.isLooseWeight() ->
                newOrderItem.copy(
                    deliveredWeight = deliveredWeight,
                    deliveredQuantity = 1.0
                )
            finalItem.isVariableItem() ->
                newOrderItem.copy(
                    deliveredWeight = deliveredWeight,
                    deliveredQuantity = deliveredQuantity
                )
            else ->
                newOrderItem.copy(deliveredQuantity = deliveredQuantity)
        }

        // The presenter gets newOrderItem, not updated, so the change records see the raw
        // deliveredQuantity before the loose weight override.
        val view = ISOrderItemViewPresenter(
            newOrderItem,
            repo.context.resources
        )
        val updatedWithChanges = updated.copy(
            orderItemChanges = view.computeOrderItemChangesForNewStatus()
        )

        if (updatedWithChanges.status != null) {
            repo.orderItemPickAnalytics.endItemPicking(
                orderItem = updatedWithChanges,
                batchId = batchId,
                fromCatchup = false,
                pickedPreferences = pickedPreferences
            )
        }

        // The in-memory delivery is changed before the local upsert, matching the item by id.
        ISOrderItemsRepoApiImpl.updateOrderItem(
            delivery, updatedWithChanges
        ) { candidate -> candidate.id == updatedWithChanges.id }
        return repo.orderItemDao.upsertOrderItem(updatedWithChanges)
            .andThen(Single.just(updatedWithChanges))
    }
}
