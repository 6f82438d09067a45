/*
 * Builds and sends the add-or-update request for an existing shopper order item. A map-based
 * request is always built from params: the item's is_deferred flag and status string pick at most
 * one of mark_found, replace, mark_not_found or deferred. When either roulette flag is on and a
 * typed request is given, a second request is built from typeSafeRequest and handed to the proto
 * comparator alongside the map-based one. The typed request is sent only when the type-safe flag
 * is on. In every other case the map-based request is sent.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus
import com.instacart.shopper.data.orderitem.ItemInfo as DataItemInfo
import com.instacart.shopper.data.orderitem.RefundReason as DataRefundReason
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.data.orderitem.UpdateOperation
import com.instacart.shopper.picking.utils.smartCastLongOrNull

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CatalogItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CustomItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Deferred
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MarkFound
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MarkNotFound
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundReason
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Replace
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UpdateItem

import java.time.Instant
import java.util.Date

suspend fun putOrderItemChangeSuspend(
    repo: InStorePickingOrderItemRepoImpl,
    workUnitIds: List<Long>,
    batchId: Long,
    deliveryId: Long,
    orderItemId: Long,
    params: Map<String, Any?>,
    typeSafeRequest: UpdateItemRequest?,
): AddOrUpdateShopperOrderItemResponse {
    // Both flags are read once per call: typeSafeEnabled decides which request is sent, while
    // dryRunTypeSafeEnabled only turns on the comparison.
    val typeSafeEnabled = repo.orderItemsRoulette.isTypeSafeSOIEnabled()
    val dryRunTypeSafeEnabled = repo.orderItemsRoulette.isDryRunTypeSafeSOIEnabled()

    // Only the first work unit id is used; an empty list sends a null work_unit_id.
    val workUnitId = workUnitIds.firstOrNull()
    val builder = repo.addUpdateItemRequestBuilder
    val workerBatchId: Long = batchId
    val workerDeliveryId: Long = deliveryId
    val shopperOrderItemId: Long = orderItemId

    // Unchecked cast: a missing or non-map "shopper_order_item" throws here, before any request is
    // built.
    val shopperOrderItem = params["shopper_order_item"] as Map<String, Any>
    // A missing or null flag counts as not deferred; a non-Boolean value throws
    // ClassCastException.
    val isDeferred = shopperOrderItem["is_deferred"] as Boolean? == true
    // Deferred items get a null status, so none of the status branches below fire for them; a
    // status string matching no OrderItemStatus value also gives null.
    val hydraStatus = if (isDeferred) null else shopperOrderItem["status"]?.toString()?.let { status ->
        OrderItemStatus.entries.firstOrNull { it.value == status }
    }

    // Each status branch also needs the builder; if it is null, only a deferred update can be
    // built.
    val markedFoundItem = if (!isDeferred && builder != null && hydraStatus == OrderItemStatus.FOUND) {
        val pickingSummary = builder.buildPickingSummary(summary = shopperOrderItem) // Build a picking summary with hydra shopperOrderItem item
        MarkFound(picking_summary = pickingSummary)
    } else null

    val replacedItem = if (!isDeferred && builder != null && hydraStatus == OrderItemStatus.REPLACED) {
        // If new_item is present the substitute becomes a custom item, otherwise a catalog item
        // built from substitute_id, so exactly one of the two is set.
        val catalogItem = shopperOrderItem["new_item"] as? Map<String, Any>
        val itemInfo = ItemInfo(
            custom_item = catalogItem?.let { item -> AddUpdateItemRequestBuilder.buildCustomAddItem(items = item) },
            catalog_item = if (catalogItem == null) {
                // Throws if substitute_id is missing or smartCastLongOrNull cannot turn it into a
                // Long.
                CatalogItem(item_id = shopperOrderItem["substitute_id"].smartCastLongOrNull()!!)
            } else null,
        )

        val pickingSummary = builder.buildPickingSummary(summary = shopperOrderItem) // Build a picking summary with hydra shopperOrderItem item
        Replace(
            substitute = itemInfo, // Add hydra-based item info into update item request
            picking_summary = pickingSummary,
        )

    } else null

    // TO_REFUND and NOT_FOUND both produce the same MarkNotFound action.
    val notFoundItem = if (!isDeferred && builder != null && (hydraStatus == OrderItemStatus.TO_REFUND || hydraStatus == OrderItemStatus.NOT_FOUND)) {
        MarkNotFound(
            refund_reason = when (shopperOrderItem["refund_reason"].toString()) {
                DataRefundReason.OutOfStock.reasonString -> RefundReason.REFUND_REASON_OUT_OF_STOCK
                DataRefundReason.NotCarried.reasonString -> RefundReason.REFUND_REASON_NOT_CARRIED
                DataRefundReason.PoorQuality.reasonString -> RefundReason.REFUND_REASON_POOR_QUALITY
                // A customer-requested refund is sent as REFUND_REASON_CHANGED_MIND.
                DataRefundReason.CustomerRequestedRefund.reasonString -> RefundReason.REFUND_REASON_CHANGED_MIND
                DataRefundReason.DietaryRestrictions.reasonString -> RefundReason.REFUND_REASON_DIETARY_RESTRICTIONS
                DataRefundReason.NoAdequateReplacements.reasonString -> RefundReason.REFUND_REASON_NO_ADEQUATE_REPLACEMENTS
                DataRefundReason.PrescriptionNotReady.reasonString -> RefundReason.REFUND_REASON_PRESCRIPTION_NOT_READY
                DataRefundReason.PrescriptionNotScannable.reasonString -> RefundReason.REFUND_REASON_PRESCRIPTION_NOT_SCANNABLE
                DataRefundReason.Other.reasonString -> RefundReason.REFUND_REASON_OTHER
                else -> RefundReason.REFUND_REASON_UNKNOWN
            },
            marked_at = (shopperOrderItem["picked_at"] as? Date)?.toInstant() ?: Instant.now(),
        )
    } else null

    // Deferred carries no fields; its presence alone marks the item.
    val deferredItem = if (isDeferred) Deferred() else null

    // If no branch matched, the update carries only the shopper order item id.
    val updateItem = UpdateItem(
        shopper_order_item_id = shopperOrderItemId,
        mark_found = markedFoundItem,
        replace = replacedItem,
        mark_not_found = notFoundItem,
        deferred = deferredItem,
    )

    val request = AddOrUpdateShopperOrderItemRequest(
        batch_id = workerBatchId,
        order_delivery_id = workerDeliveryId,
        work_unit_id = workUnitId,
        update = updateItem,
    )

    // TypeSafe version of the request to be sent to SOI.
    val typeSafeUpdateRequest = if ((typeSafeEnabled || dryRunTypeSafeEnabled) && typeSafeRequest != null) {
        // The typed request is built whenever either flag is on. In dry-run-only mode it is still
        // built and compared, even though the map-based request is the one sent.
        val updateBuilder = repo.addUpdateTypeSafeItemRequestBuilder

        // The when over the operation builds one UpdateItem with exactly one action set. It uses
        // typeSafeRequest.shopperOrderItemId rather than orderItemId.
        val update = when (val operation = typeSafeRequest.operation) {
            is UpdateOperation.MarkFound -> UpdateItem(
                shopper_order_item_id = typeSafeRequest.shopperOrderItemId,
                mark_found = MarkFound(
                    picking_summary = updateBuilder.buildPickingSummaryFromTypeSafe(operation.pickingSummary)
                )
            )
            is UpdateOperation.Replace -> {
                // Any substitute that is not ShopperAddedItem is cast to CatalogItem below, which
                // throws for any other subtype.
                val isShopperAddedItem = operation.substitute is DataItemInfo.ShopperAddedItem

                val shopperAddedItem: CustomItem? = if (isShopperAddedItem) {
                    updateBuilder.buildCustomAddItemFromTypeSafe(operation.substitute as DataItemInfo.ShopperAddedItem)
                } else null

                val catalogItem: CatalogItem? = if (!isShopperAddedItem) {
                    CatalogItem(item_id = (operation.substitute as DataItemInfo.CatalogItem).itemId)
                } else null

                UpdateItem(
                    shopper_order_item_id = typeSafeRequest.shopperOrderItemId,
                    replace = Replace(
                        substitute = ItemInfo(
                            custom_item = shopperAddedItem,
                            catalog_item = catalogItem,
                        ),
                        picking_summary = updateBuilder.buildPickingSummaryFromTypeSafe(operation.pickingSummary)
                    )
                )
            }
            is UpdateOperation.MarkNotFound -> UpdateItem(
                shopper_order_item_id = typeSafeRequest.shopperOrderItemId,
                mark_not_found = MarkNotFound(
                    refund_reason = when (operation.refundReason) {
                        // Unlike the map-based path, the reason is mapped by enum case, and
                        // Unknown is listed explicitly rather than reached as a fallback.
                        DataRefundReason.OutOfStock -> RefundReason.REFUND_REASON_OUT_OF_STOCK
                        DataRefundReason.NotCarried -> RefundReason.REFUND_REASON_NOT_CARRIED
                        DataRefundReason.PoorQuality -> RefundReason.REFUND_REASON_POOR_QUALITY
                        DataRefundReason.CustomerRequestedRefund -> RefundReason.REFUND_REASON_CHANGED_MIND
                        DataRefundReason.DietaryRestrictions -> RefundReason.REFUND_REASON_DIETARY_RESTRICTIONS
                        DataRefundReason.NoAdequateReplacements -> RefundReason.REFUND_REASON_NO_ADEQUATE_REPLACEMENTS
                        DataRefundReason.PrescriptionNotReady -> RefundReason.REFUND_REASON_PRESCRIPTION_NOT_READY
                        DataRefundReason.PrescriptionNotScannable -> RefundReason.REFUND_REASON_PRESCRIPTION_NOT_SCANNABLE
                        DataRefundReason.Other -> RefundReason.REFUND_REASON_OTHER
                        DataRefundReason.Unknown -> RefundReason.REFUND_REASON_UNKNOWN
                    },
                    marked_at = operation.markedAt,
                )
            )
            is UpdateOperation.Deferred -> UpdateItem(
                shopper_order_item_id = typeSafeRequest.shopperOrderItemId,
                deferred = Deferred()
            )
        }

        // Batch, delivery and work unit ids are the same as in the map-based request, so any
        // difference found by the comparison comes from the update part.
        val requestForComparison = AddOrUpdateShopperOrderItemRequest(
            batch_id = workerBatchId,
            order_delivery_id = workerDeliveryId,
            work_unit_id = workUnitId,
            update = update,
        )

        // The comparator is called whenever the typed request is built. isComparisonEnabled
        // carries only the dry-run flag, and the three metric names distinguish match, mismatch
        // and null proto.
        repo.protoRequestComparator.get().compareProtoRequests(
            mapRequest = request,
            typeSafeRequest = requestForComparison,
            isComparisonEnabled = dryRunTypeSafeEnabled,
            requestDescription = "update",
            equalMetricName = "typesafe_soi.proto_comparison.update.match",
            differentMetricName = "typesafe_soi.proto_comparison.update.mismatch",
            nullMetricName = "typesafe_soi.proto_comparison.update.null_proto",
        )

        requestForComparison
    } else null

    // Example: type-safe off and dry-run on sends the map-based request; type-safe on with a null
    // typeSafeRequest also sends the map-based one.
    val requestToSend = when {
        typeSafeEnabled && typeSafeUpdateRequest != null -> typeSafeUpdateRequest
        else -> request
    }

    // The response is returned as is, and any error from the call propagates to the caller.
    return repo.shoppingListOrderItemsHydraApi.get().AddOrUpdateShopperOrderItem(requestToSend)
}
