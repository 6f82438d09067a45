/*
 * Turns the barcode-issue choice of the can't-scan menu into a tracked tap and a navigation
 * effect; the order item id given at construction feeds both the analytics properties and the
 * route.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingRoute

/**
 * Opens the item missing route with the barcode-not-working reason.
 */
internal class CantScanBarcodeIssueAction(
    private val transformer: DeliveryItemScanTransformer,
    private val orderItemId: Long,
    private val eventConsumer: (DeliveryScanEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        transformer.analyticsHandler.track(
            "item_scan.cant_scan.barcode_issue.tapped",
            mapOf("scanned_order_item_id" to orderItemId),
        )
        // Navigation is only emitted as an effect through the consumer, so whoever owns the
        // consumer performs the actual screen change.
        eventConsumer.invoke(
            DeliveryScanEvent.Effect(
                effect = DeliveryScanEffect.Navigate(
                    route = DeliveryScanItemMissingRoute(
                        batchId = transformer.batchId.value,
                        deliveryId = transformer.deliveryId,
                        reason = DeliveryScanItemMissingRoute.Reason.BARCODE_NOT_WORKING,
                        orderItemId = orderItemId,
                    )
                )
            )
        )
    }
}
