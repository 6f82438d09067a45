/*
 * Handles the other choice of the can't-scan menu by tracking the tap with no properties and
 * emitting a navigation effect to the scan feedback route.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.scan.feedback.ScanFeedbackRoute

internal class CantScanOtherAction(
    private val transformer: DeliveryItemScanTransformer,
    private val eventConsumer: (DeliveryScanEvent) -> Unit,
    private val scanType: ScanType,
): () -> Unit {
    override fun invoke() {
        transformer.analyticsHandler.track("item_scan.cant_scan.other.tapped", null)
        // The scan type passed in is forwarded to the feedback route together with the
        // transformer's batch and delivery ids.
        eventConsumer.invoke(
            DeliveryScanEvent.Effect(
                effect = DeliveryScanEffect.Navigate(
                    route = ScanFeedbackRoute(
                        batchId = transformer.batchId.value,
                        deliveryId = transformer.deliveryId,
                        scanType = scanType,
                    )
                )
            )
        )
    }
}
