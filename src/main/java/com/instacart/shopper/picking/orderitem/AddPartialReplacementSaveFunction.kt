/*
 * Builds the third stage of a partial replacement. It combines the normalized quantity, weight,
 * scans and fetched preferences into a PickingSummary for the picked item. It works out what is
 * still missed on the original order item as a PartialAmountSummary. Both go to the in-store
 * picking repository, and its result then flows through MarkAddPartialReplacementFetch and then
 * MarkAddPartialReplacementCheck.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import kotlin.math.max

/**
 * Third step in adding a partial replacement.
 */
class AddPartialReplacementSaveFunction<T, R>(
    private val normalizedQuantity: Long,
    private val pickedWeight: Double,
    private val apiImpl: ISOrderItemsRepoApiImpl,
    private val via: ISOrderItem.OrderItemSetVia,
    private val actualScans: List<ISOrderItemScan>,
    private val originalOrderItem: ISOrderItem,
    private val batchId: Long,
    private val pickedItem: ISItem,
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        // Expects the preference list emitted by fetchPickedPreferences in the previous stage.
        val orderItemPreferences = t as List<ItemAttributePreference>
        // A weight of zero or less becomes a null deliveredWeight. Plain let, not ?.let, so the
        // summary is built either way.
        return pickedWeight.takeIf { it > 0 }
            .let { weight ->
                PickingSummary(
                    deliveredQuantity = normalizedQuantity,
                    deliveredWeight = weight,
                    pickedAt = apiImpl.trueTime.safeNow().toInstant(),
                    pickedVia = via.value,
                    scans = actualScans,
                    pickedPreferences = orderItemPreferences
                )
            }
            .let {
                val originalQuantity = originalOrderItem.orderedQuantity
                val deliveredQuantity = originalOrderItem.deliveredQuantity?.toDouble() ?: 0.0
                // Missed quantity is ordered minus already delivered, truncated and clamped at
                // zero. Ordered 5 with delivered 3.0 gives 2, with no delivered quantity gives 5,
                // and with delivered 6 gives 0.
                val missedQuantity = max(0L, (originalQuantity - deliveredQuantity).toLong())

                val deliveredWeight = originalOrderItem.deliveredWeight
                // Missed weight stays null when the original item has no delivered weight. Ordered
                // 2.0 with delivered 1.5 gives 0.5, and the result is never negative.
                val missedWeight = deliveredWeight?.let {
                    max(0.0, originalOrderItem.orderedWeight - it)
                }

                val missedResult = PartialAmountSummary(
                    partialWeight = missedWeight,
                    partialQuantity = missedQuantity
                )
                // Inside this let, it is the PickingSummary built above, sent as the picked side
                // next to the missed side.
                apiImpl.inStorePickingOrderItemRepo.get().addPartialQuantityReplacement(
                    batchId,
                    originalOrderItem.orderDeliveryId,
                    originalOrderItem.id,
                    pickedItem.id,
                    pickedSummary = it,
                    missedSummary = missedResult
                )
            }.flatMap(MarkAddPartialReplacementFetch(apiImpl, originalOrderItem, batchId))
            .flatMapCompletable(MarkAddPartialReplacementCheck(apiImpl))
    }
}
