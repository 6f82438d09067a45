/*
 * Builds the picking summary for an updated partial replacement and sends it to the in-store
 * picking repository. It then refetches the changed item and stores it locally together with its
 * timers; the returned Completable finishes only after that local save does.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class MarkUpdatePartialReplacementSaveFunction(
    private val repo: ISOrderItemsRepoApiImpl,
    private val pickedItem: ISItem,
    private val pickedQuantity: Double,
    private val pickedWeight: Double,
    private val pickMeta: ISOrderItemsRepoApiImpl.ReplacementPickMeta,
    private val batchId: Long,
    private val originalOrderItem: ISOrderItem,
    private val partialReplacement: ISOrderItem
) : Function<List<ISOrderItemScan>, Completable> {
    /**
     * Quantity is truncated to a whole number, so 2.7 is sent as 2; weight is sent only when above
     * zero and is otherwise null; the pick time comes from repo.trueTime and the preferences list
     * is always empty.
     */
    override fun apply(scans: List<ISOrderItemScan>): Completable {
        // A loose weight item picked with a quantity of 0 is sent with a quantity of 1
        val pickingSummary = PickingSummary(
            deliveredQuantity = if (pickedItem.isLooseWeight && pickedQuantity == 0.0) 1 else pickedQuantity.toLong(),
            deliveredWeight = if (pickedWeight > 0) pickedWeight else null,
            pickedAt = repo.trueTime.safeNow().toInstant(),
            pickedVia = pickMeta.via.value,
            scans = scans,
            pickedPreferences = emptyList()
        )
        // The adjusted item is the existing partial replacement, while the order is identified by
        // the original item's delivery id.
        return repo.inStorePickingOrderItemRepo.get().updatePartialReplacement(
            batchId = batchId,
            placedOrderId = originalOrderItem.orderDeliveryId,
            adjustedOrderItemId = partialReplacement.id,
            substitutingItemId = pickedItem.id,
            pickingSummary = pickingSummary
        ).flatMap(MarkUpdatePartialReplacementRefetchFunction(repo, batchId))
            .flatMapCompletable(
                repo.combineOrderItemWithTimersAndSaveLocallyFunction(isFromLocalDatabase = false)
            )
    }
}
