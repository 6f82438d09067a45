/*
 * Handles the item-missing choice of the can't-scan menu: it tracks the tap with the scanned order
 * item id, then emits a navigation effect to the item-missing route.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingRoute

internal class CantScanItemMissingAction(
    private val transformer: DeliveryItemScanTransformer,
    private val orderItemId: Long,
    private val eventConsumer: (DeliveryScanEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        transformer.analyticsHandler.track(
            "item_scan.cant_scan.item_missing.tapped",
            mapOf("scanned_order_item_id" to orderItemId),
        )
        // Emits the same route as the barcode-issue action, differing only in the ITEM_MISSING
        // reason, so the destination can tell the two choices apart.
        eventConsumer.invoke(
            DeliveryScanEvent.Effect(
                effect = DeliveryScanEffect.Navigate(
                    route = DeliveryScanItemMissingRoute(
                        batchId = transformer.batchId.value,
                        deliveryId = transformer.deliveryId,
                        reason = DeliveryScanItemMissingRoute.Reason.ITEM_MISSING,
                        orderItemId = orderItemId,
                    )
                )
            )
        )
    }
}
