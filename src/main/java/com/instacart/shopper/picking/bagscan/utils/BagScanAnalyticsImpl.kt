package com.instacart.shopper.picking.bagscan.utils

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.client.monitoring.ClientMonitoringApi

/**
 * Every event here is sent through track, always with a null message.
 */
class BagScanAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
    val clientMonitoring: ClientMonitoringApi
) {

    /**
     * The single path to analyticsApi, so any shared handling of these events belongs here.
     */
    fun track(event: AnalyticsEvent) {
        analyticsApi.track(event)
    }

    /**
     * The four scan-result events send the same payload keys (batch_id, order_delivery_id,
     * scan_bag_barcode) and differ only in tag, so they can be compared side by side.
     */
    fun trackAlreadyScannedBag(batchId: Long, orderDeliveryId: Long, scanBagBarcode: String) {
        track(
            event = AnalyticsEvent(
                tag = "delivery.scan_bags.bag_already_found",
                message = null,
                payload = mapOf(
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
                tag = "delivery.scan_bags.bag_incorrect_delivery",
                message = null,
                payload = mapOf(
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
                tag = "delivery.scan_bags.bag_incorrect_bag",
                message = null,
                payload = mapOf(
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
                tag = "delivery.scan_bags.bag_invalid_barcode",
                message = null,
                payload = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "scan_bag_barcode" to scanBagBarcode
                )
            )
        )
    }

    /**
     * The three click events take a nullable orderDeliveryId and from. A null goes into the
     * payload as a value rather than being left out, so every key is always present.
     */
    fun trackHelpCenterClick(batchId: Long, orderDeliveryId: Long?, from: String?) {
        track(
            event = AnalyticsEvent(
                tag = "delivery.bags.help_center",
                message = null,
                payload = mapOf(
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
                tag = "delivery.bags.show_info",
                message = null,
                payload = mapOf(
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
                tag = "delivery.bags.dashboard",
                message = null,
                payload = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "from" to from
                )
            )
        )
    }
}
