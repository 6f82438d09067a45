/*
 * Turns a loaded ShoppingListItemsApiImpl.Data into picking items as an RxJava Function. Each
 * current picking delivery's order items are filtered by the shopping mode and flattened into one
 * list, which the column manager categorizes. Each categorized result is then mapped through
 * createPickingItems, together with the remaining fields of the same data.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

class ObservePickingItems4<T, R>(
    private val shoppingListItemsApiImpl: ShoppingListItemsApiImpl
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // A non-Data input throws ClassCastException here.
        val data = o as ShoppingListItemsApiImpl.Data
        val batch = data.batch
        val currentPickingDeliveries = data.currentPickingDeliveries
        // Items the mode rejects are dropped, but whole deliveries are still passed to
        // createPickingItems below.
        val currentPickingOrderItems = currentPickingDeliveries.flatMap { delivery ->
            val allItems = delivery.orderItems
            val mode = data.shoppingMode
            allItems.filter { orderItem ->
                mode.allowItem(orderItem)
            }
        }
        val rpcData = data.rpcData
        val selectedFilter = data.selectedFilter
        val seenLCEMessage = data.seenLCEMessage
        val showAddOnItemToolTip = data.showAddOnItemToolTip
        val translationResult = data.translationResult
        val shoppingMode = data.shoppingMode
        val metaWithPicking = data.metaWithPicking
        // A null metaWithPicking gives false, as does an unset flag.
        val addOnReservationEnabledForItem =
            metaWithPicking?.onItemNotFoundPickLater == true
        val shoppingListColumnManager = shoppingListItemsApiImpl.shoppingListColumnManager
        // Each value from categorization becomes one picking-items result.
        return shoppingListColumnManager.categorizeItems(
            orderItemsWithVendor = currentPickingOrderItems,
            addOnReservationEnable = addOnReservationEnabledForItem,
        ).map { lists ->
            shoppingListItemsApiImpl.createPickingItems(
                lists = lists,
                selectedItemFilter = selectedFilter,
                rpcData = rpcData,
                shoppingMode = shoppingMode,
                currentPickingDeliveries = currentPickingDeliveries,
                metaWithPicking = metaWithPicking,
                seenLCEMessage = seenLCEMessage,
                showAddOnItemToolTip = showAddOnItemToolTip,
                batch = batch,
                translationResult = translationResult,
            )
        }
    }

}
