package com.instacart.shopper.picking.core

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.isReplacing
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl

import io.reactivex.rxjava3.core.Completable

class OrderUpdateUseCaseImpl(
    val orderItemsRepo: ISOrderItemsRepoApi,
    val inStoreRoulette: InStoreRouletteImpl,
) {
    /**
     * Reads the order item once and makes the one repo write that itemPickingType asks for.
     */
    fun execute(
        orderContext: OrderContext,
        pickedItemDetails: PickedItemDetails,
        itemPickingType: ItemPickingType,
    ): Completable = orderItemsRepo.orderItemOnce(orderContext.orderItemId)
        .flatMapCompletable(OrderUpdateExecuteFunction(this, orderContext, pickedItemDetails, itemPickingType))

    /**
     * Records orderItem as found, using the quantity, weight and scans from pickedItemDetails.
     */
    fun markFoundQuantified(
        batchId: Long,
        orderItem: ISOrderItem,
        pickedItemDetails: PickedItemDetails,
    ): Completable {
        // pickedItem is non-null only when it replaces orderItem; via, quantity, weight and scans
        // are passed on in both cases.
        val pickedItem = if (pickedItemDetails.pickedItem.isReplacing(orderItem)) {
            // Only replaced items should be sent if we're replacing
            pickedItemDetails.pickedItem
        } else {
            // If not replacing, the picked item is not sent
            null
        }
        return orderItemsRepo.markFoundQuantified(
            batchId,
            orderItem,
            pickedItem,
            pickedItemDetails.via,
            pickedItemDetails.quantity,
            pickedItemDetails.weight,
            pickedItemDetails.scans
        )
    }
}
