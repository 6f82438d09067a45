/*
 * Turns a triple of an optional replacement payload, a batch and a delivery into one analytics
 * event that says how an order item update arose, then completes. When the item has no last
 * change, the event is original_item and the source is taken from the status. When it has one, the
 * event is change_request and the source is taken from the change's request type. With no prior
 * change, statuses other than refund or replaced send no event.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Tracks where an order item update came from (refund, replacement or requested change) in analytics.
 */
internal class SendOrderItemUpdateToAnalyticsFunction(
    private val orderItem: ISOrderItem,
    private val status: ISOrderItem.OrderItemStatus?,
    private val replacementItemId: Long,
    private val repo: ISOrderItemsRepoApiImpl
) : Function<Any, Completable> {
    override fun apply(triple: Any): Completable {
        // These casts throw if the upstream value is not a Triple ordered as payload, batch,
        // delivery.
        triple as Triple<*, *, *>
        val replacementPayload = triple.first as ISOptional<*>
        val batch = triple.second as ISBatch
        val delivery = triple.third as ISOrderDelivery
        val originalItemChange = this.orderItem.lastOrderItemChange

        // Only replacements and non-refund change requests report the replacement item id
        var sourceValue: Long? = null
        val abTestSuggestedReplacement = if (originalItemChange == null) {
            when (status) {
                ISOrderItem.OrderItemStatus.TO_REFUND -> {
                    "refund"
                }
                ISOrderItem.OrderItemStatus.REPLACED -> {
                    sourceValue = replacementItemId
                    // With no payload the replacement cannot be matched to a suggestion, so it
                    // counts as scanned. Example: replacement id 42 found among
                    // lowConfidenceReplacements gives view suggested replacements.
                    if (replacementPayload.isPresent()) {
                        val payload =
                            replacementPayload.value() as ISOrderItemReplacementsPayload
                        val replacedWithSuggestion =
                            payload.lowConfidenceReplacements.any { it.item.id == replacementItemId }
                        if (replacedWithSuggestion) "view suggested replacements" else "scan replacement"
                    } else {
                        "scan replacement"
                    }
                }
                else -> return Completable.complete()
            }
        } else {
            // Both refund request kinds report refund and leave source_value null. Any other
            // request records the replacement id and compares it with the item the change asked
            // for.
            if (originalItemChange.request == ISOrderItemChange.Request.REFUND_REQUEST_BY_DRIVER ||
                originalItemChange.request == ISOrderItemChange.Request.REFUND_REQUEST_BY_USER
            ) {
                "refund"
            } else {
                sourceValue = replacementItemId
                if (originalItemChange.item.id == replacementItemId) "found requested change" else "scan other replacement"
            }
        }

        // The event name uses the same null test as the source type, so original_item events never
        // carry a change-request source.
        val builder =
            if (originalItemChange == null) ISAnalyticsDataBuilder("order_changes.original_item") else ISAnalyticsDataBuilder(
                "order_changes.change_request"
            )
        builder.with(batch)
        builder.with(delivery)
        builder.properties.put("source_type", abTestSuggestedReplacement)
        builder.properties.put("source_value", sourceValue)
        // Tracking happens at once while apply runs, not when the returned Completable is
        // subscribed.
        repo.analyticsApi.track(builder)
        return Completable.complete()
    }
}
