/*
 * Handles a tap on the already-delivered choice of the can't-scan menu by logging an analytics
 * event with no properties, then asking the event consumer to navigate to the already-delivered
 * route.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.delivered.AlreadyDeliveredRoute

internal class CantScanAlreadyDeliveredAction(
    private val transformer: DeliveryItemScanTransformer,
    private val eventConsumer: (DeliveryScanEvent) -> Unit,
    private val scanType: ScanType,
): () -> Unit {
    override fun invoke() {
        transformer.analyticsHandler.track("item_scan.cant_scan.already_delivered.tapped", null)
        // The route reuses the transformer's batch and delivery ids, so it points at the same
        // delivery the scan sheet was built for.
        eventConsumer.invoke(
            DeliveryScanEvent.Effect(
                effect = DeliveryScanEffect.Navigate(
                    route = AlreadyDeliveredRoute(
                        batchId = transformer.batchId.value,
                        deliveryId = transformer.deliveryId,
                        scanType = scanType,
                    )
                )
            )
        )
    }
}
