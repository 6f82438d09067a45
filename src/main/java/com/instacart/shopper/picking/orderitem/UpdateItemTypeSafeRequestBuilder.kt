/*
 * Turns a flat set of picking fields into an UpdateItemRequest that carries exactly one typed
 * UpdateOperation. The pending flag is checked first and overrides everything else. Otherwise the
 * status chooses between marking the item found, replacing it, or marking it not found. The
 * picking-summary fields are bundled only for the found and replace outcomes.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.BinAssignment
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.ItemInfo
import com.instacart.shopper.data.orderitem.PickingSummaryData
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.data.orderitem.UpdateOperation
import java.time.Instant

object UpdateItemTypeSafeRequestBuilder {
    fun buildRequest(
        id: Long,
        orderItemId: Long,
        shopperId: Long,
        status: ISOrderItem.OrderItemStatus?,
        pending: Boolean,
        replacementId: Long,
        markedAt: Instant,
        refundReason: RefundReason,
        deliveredQuantity: Long,
        deliveredWeight: Double?,
        pickedVia: ISOrderItem.OrderItemSetVia,
        scans: List<ISOrderItemScan>,
        pickedPreferences: List<ItemAttributePreference>,
        binAssignment: BinAssignment?,
    ): UpdateItemRequest {
        // Kept as a lambda so the summary is built only when the chosen operation uses it; the
        // not-found path never reads quantity, weight, scans, preferences or bin assignment.
        val buildPickingSummary: () -> PickingSummaryData = {
            PickingSummaryData(
                deliveredQuantity,
                deliveredWeight,
                markedAt,
                pickedVia,
                scans,
                pickedPreferences,
                binAssignment,
            )
        }

        val markFound = { UpdateOperation.MarkFound(buildPickingSummary()) }

        // A pending item always becomes Deferred, ignoring status, replacementId and every summary
        // field.
        val operation: UpdateOperation = if (pending) {
            UpdateOperation.Deferred()
        } else {
            when (status) {
                // A missing status is handled exactly like FOUND.
                null -> markFound()
                ISOrderItem.OrderItemStatus.FOUND -> markFound()
                ISOrderItem.OrderItemStatus.REPLACED -> {
                    // A positive id is required for a replacement: replacementId 42 gives
                    // Replace(CatalogItem(42), summary), while 0 or any negative value falls back
                    // to MarkFound.
                    if (replacementId > 0) {
                        UpdateOperation.Replace(ItemInfo.CatalogItem(replacementId), buildPickingSummary())
                    } else {
                        markFound()
                    }
                }
                // Only markedAt and refundReason are passed on, so any delivered quantity or
                // weight is dropped for these two statuses.
                ISOrderItem.OrderItemStatus.NOT_FOUND, ISOrderItem.OrderItemStatus.TO_REFUND ->
                    UpdateOperation.MarkNotFound(markedAt, refundReason)
            }
        }

        return UpdateItemRequest(id, orderItemId, shopperId, operation)
    }
}
