/*
 * Builds the second stage of recording a partial replacement. It takes the scans emitted upstream
 * and turns the picked quantity into a whole count. It then fetches the picked attribute
 * preferences for the original order item and hands everything to
 * AddPartialReplacementSaveFunction, which performs the save.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Second step in adding a partial replacement.
 */
class AddPartialReplacementFetchFunction<T, R>(
    private val pickedQuantity: Double,
    private val pickedWeight: Double,
    private val batchId: Long,
    private val pickedItem: ISItem,
    private val via: ISOrderItem.OrderItemSetVia,
    private val originalOrderItem: ISOrderItem,
    private val apiImpl: ISOrderItemsRepoApiImpl
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        // The upstream stage must emit a List of ISOrderItemScan, or this cast throws.
        val actualScans = t as List<ISOrderItemScan>

        // A loose-weight item picked without a count is treated as a single unit.
        val normalizedQuantity = with(apiImpl) {
            // toLong truncates, so a picked quantity of 2.7 becomes 2, while 0.0 on a loose-weight
            // item becomes 1.
            if (pickedItem.isLooseWeight && pickedQuantity == 0.0) 1L else pickedQuantity.toLong()
        }

        return apiImpl.fetchPickedPreferences(
            originalOrderItem.id,
            null
        ).flatMapCompletable(
            AddPartialReplacementSaveFunction<List<ItemAttributePreference>, Unit>(
                normalizedQuantity,
                pickedWeight,
                apiImpl,
                via,
                actualScans,
                originalOrderItem,
                batchId,
                pickedItem
            )
        )
    }
}
