/*
 * Marks an order item for refund by building a copy in TO_REFUND state. The copy has no
 * replacement or final item, zero quantity and weight, and no scans or pick method. It is sent to
 * the in-store picking repository, and the returned item is saved locally with its timers. The
 * optional reason becomes a deferred-marking comment, and markDeferred is passed through as given.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class RefundItemFunction(
    private val repo: ISOrderItemsRepoApiImpl,
    private val batchId: Long,
    private val reason: String?,
    private val markDeferred: Boolean?
) : Function<ISOrderItem, Completable> {

    override fun apply(orderItem: ISOrderItem): Completable {
        val orderPlacementId = orderItem.orderDeliveryId
        // defer builds the refund item and starts the update only when the Completable is
        // subscribed, so each subscription sends its own request.
        return Completable.defer {
            val finalOrderItem = ISOrderItem(
                id = orderItem.id,
                originalItem = orderItem.originalItem,
                replacementItem = null,
                sourceItem = orderItem.sourceItem,
                finalItem = null,
                orderDeliveryId = orderItem.orderDeliveryId,
                productId = orderItem.productId,
                state = ISOrderItem.OrderItemStatus.TO_REFUND,
                quantity = 0.0,
                displayWeight = 0.0,
                unitPrice = orderItem.unitPrice,
                totalPrice = orderItem.totalPrice,
                substitutionOptions = null,
                batchId = orderItem.batchId,
                updated = orderItem.updated,
                scans = emptyList(),
                lastKnownBarcode = orderItem.lastKnownBarcode,
                pickedVia = null,
                originWarehouseId = orderItem.originWarehouseId,
                isSubstitutionAllowed = orderItem.isSubstitutionAllowed,
                markDeferred = markDeferred,
                markDeferredComments = reason?.let {
                    // A null reason yields no comment; any reason text is sent with a null option
                    // value.
                    BatchApi.SetOrderItemDeferredRequest.MarkDeferredComment(
                        comment = it,
                        optionValue = null
                    )
                }
            )
            // The order placement id comes from the item's delivery id, while the batch id is this
            // function's argument rather than the item's batchId.
            repo.inStorePickingOrderItemRepo.get()
                .updateShopperOrderItem(batchId, orderPlacementId, finalOrderItem)
                .flatMapCompletable(
                    repo.combineOrderItemWithTimersAndSaveLocallyFunction(
                        isFromLocalDatabase = false
                    )
                )
        }
    }
}
