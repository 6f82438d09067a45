/*
 * Builds AnalyticsEvent objects with fixed event names and sends each one through track to
 * analyticsApi. Four methods report bag-scan outcomes, each keyed by batch id, order delivery id
 * and the scanned barcode. Three methods report clicks on help, info and dashboard, keyed by batch
 * id plus a nullable delivery id and a nullable source, which go into the map even when null.
 * Every event built here has a null action.
 */
package com.instacart.shopper.picking.bagscan.utils

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.client.monitoring.ClientMonitoringApi

class BagScanAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
    val clientMonitoring: ClientMonitoringApi
) {

    /**
     * Every helper below funnels through this call, so it is the single point where events reach
     * analyticsApi.
     */
    fun track(event: AnalyticsEvent) {
        analyticsApi.track(event)
    }

    /**
     * The scan-outcome events differ only by name, so the same barcode can be traced across
     * outcomes.
     */
    fun trackAlreadyScannedBag(batchId: Long, orderDeliveryId: Long, scanBagBarcode: String) {
        track(
            event = AnalyticsEvent(
                event = "delivery.scan_bags.bag_already_found",
                action = null,
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "scan_bag_barcode" to scanBagBarcode
                )
            )
        )
    }

    fun trackIncorrectDelivery(batchId: Long, orderDeliveryId: Long, scanBagBarcode: String) {
        track(
            event = AnalyticsEvent(
                event = "delivery.scan_bags.bag_incorrect_delivery",
                action = null,
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "scan_bag_barcode" to scanBagBarcode
                )
            )
        )
    }

    fun trackIncorrectBag(batchId: Long, orderDeliveryId: Long, scanBagBarcode: String) {
        track(
            event = AnalyticsEvent(
                event = "delivery.scan_bags.bag_incorrect_bag",
                action = null,
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "scan_bag_barcode" to scanBagBarcode
                )
            )
        )
    }

    fun trackInvalidBarcode(batchId: Long, orderDeliveryId: Long, scanBagBarcode: String) {
        track(
            event = AnalyticsEvent(
                event = "delivery.scan_bags.bag_invalid_barcode",
                action = null,
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "scan_bag_barcode" to scanBagBarcode
                )
            )
        )
    }

    /**
     * The click events share their properties and differ only by name. A null orderDeliveryId or
     * from is still sent as a key.
     */
    fun trackHelpCenterClick(batchId: Long, orderDeliveryId: Long?, from: String?) {
        track(
            event = AnalyticsEvent(
                event = "delivery.bags.help_center",
                action = null,
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "from" to from
                )
            )
        )
    }

    fun trackShowInfoClick(batchId: Long, orderDeliveryId: Long?, from: String?) {
        track(
            event = AnalyticsEvent(
                event = "delivery.bags.show_info",
                action = null,
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "from" to from
                )
            )
        )
    }

    fun trackDashboardClick(batchId: Long, orderDeliveryId: Long?, from: String?) {
        track(
            event = AnalyticsEvent(
                event = "delivery.bags.dashboard",
                action = null,
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "from" to from
                )
            )
        )
    }
}
