/*
 * Sends multi-scan picking analytics events, each tagged with a fixed set of identifying
 * properties. Every helper routes through trackEvent, which builds a default map from the injected
 * batch, delivery, order item and replacement item. It then merges in the event-specific
 * properties before passing one AnalyticsEvent to AnalyticsApi.track. Package events and verify
 * events share two event names, and the action value tells the submit, validation and other steps
 * apart.
 */
package com.instacart.shopper.picking.item.quantify.multiscan.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class MultiScanAnalyticsImpl(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    @Named("replacement_item") val replacementItem: ISItem?,
    private val analytics: AnalyticsApi
) {

    fun trackEvent(
        eventName: String,
        action: String?,
        properties: () -> Map<String, Any?> = { emptyMap() },
    ) {
        // deliveryId is sent under both delivery_id and order_delivery_id, with_price_validation
        // is always false, and product_id is null when no replacement item was injected.
        val defaultMap = mapOf(
            "order_item_id" to orderItemId,
            "delivery_id" to deliveryId,
            "order_delivery_id" to deliveryId,
            "batch_id" to batchId,
            "with_price_validation" to false,
            "product_id" to replacementItem?.id,
        )
        // Map plus keeps the right-hand value for duplicate keys, so a caller property such as
        // batch_id overrides the default. The properties lambda runs only here, once per call.
        analytics.track(
            AnalyticsEvent(
                event = eventName,
                action = action,
                properties = defaultMap + properties.invoke(),
            )
        )
    }

    fun trackPackageEvent(action: String) {
        trackEvent(
            eventName = "batch.picking.multi_scan.packages",
            action = action
        )
    }

    fun trackPackagesValidationApplied(
        boundType: String,
        validationType: String,
        isError: Boolean,
    ) {
        trackEvent(
            eventName = "batch.picking.multi_scan.packages",
            action = "validation_applied",
            properties = {
                mapOf(
                    "is_error" to isError,
                    "bound_type" to boundType,
                    "validation_type" to validationType,
                )
            }
        )
    }

    fun trackVerifySubmit() {
        trackEvent(
            eventName = "batch.picking.multi_scan.verify",
            action = "submit",
        )
    }

    fun trackVerifyValidationFailed(pricePerUnit: Double, weight: Double, scannedPrice: Double) {
        trackEvent(
            eventName = "batch.picking.multi_scan.verify",
            action = "validation_failed",
            properties = {
                mapOf(
                    "price_per_unit" to pricePerUnit,
                    "weight" to weight,
                    "scanned_price" to scannedPrice
                )
            }
        )
    }
}
