package com.instacart.shopper.checkout.analytics

import com.instacart.telvaren.v2.model.ISCheckoutActionRequired
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_analytics_apiimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Turns each checkout callback into one AnalyticsEvent with a fixed name and property map.
 * Nullable ids stay in the map as null values instead of being left out, so every event of a given
 * name has the same keys.
 */
class CheckoutAnalyticsImpl(
    private val analyticsApi: AnalyticsApi,
    private val clientMonitoring: ClientMonitoringApi
) : CheckoutAnalytics {

    /**
     * Sends the same keys with the same derivations as barcodeDisplayed; only the event name
     * differs, so keep the two maps identical. A null trackingCard leaves every card-derived value
     * null, but batch, delivery and warehouse ids are still sent. "redesign" is always true.
     */
    override fun barcodeFailed(payload: CheckoutAnalytics.BarcodeTrackingPayload) {
        // Read once so that a null card or a null barcode turns the whole barcode group (object,
        // encoding key, encoded and display values) into nulls instead of throwing.
        val trackingBarcode = payload.trackingCard?.trackingBarcode
        // Card type and scan status go out as lowercase enum constant names, while the barcode
        // itself goes into the map as the object.
        track(
            AnalyticsEvent(
                "batch.checkout.barcode_failed", properties = mapOf(
                    "batch_id" to payload.batchId,
                    "order_delivery_id" to payload.deliveryId,
                    "tracking_card_type" to payload.trackingCard?.cardType?.name?.lowercase(),
                    "scan_status" to payload.trackingCard?.scanStatus?.name?.lowercase(),
                    "checkout_tracking_barcode" to trackingBarcode,
                    "checkout_tracking_barcode_encoding" to trackingBarcode?.barcodeEncoding?.key,
                    "checkout_tracking_barcode_encoded_value" to trackingBarcode?.encodedValue,
                    "checkout_tracking_barcode_display_value" to trackingBarcode?.displayValue,
                    "warehouse_id" to payload.warehouseId,
                    "warehouse_location_id" to payload.warehouseLocationId,
                    "confirmation_required" to payload.trackingCard?.confirmationRequired,
                    "redesign" to true,
                )
            )
        )
    }

    /**
     * Mirror of barcodeFailed; a key added to one belongs in the other.
     */
    override fun barcodeDisplayed(payload: CheckoutAnalytics.BarcodeTrackingPayload) {
        val trackingBarcode = payload.trackingCard?.trackingBarcode
        track(
            AnalyticsEvent(
                "batch.checkout.barcode_displayed", properties = mapOf(
                    "batch_id" to payload.batchId,
                    "order_delivery_id" to payload.deliveryId,
                    "tracking_card_type" to payload.trackingCard?.cardType?.name?.lowercase(),
                    "scan_status" to payload.trackingCard?.scanStatus?.name?.lowercase(),
                    "checkout_tracking_barcode" to trackingBarcode,
                    "checkout_tracking_barcode_encoding" to trackingBarcode?.barcodeEncoding?.key,
                    "checkout_tracking_barcode_encoded_value" to trackingBarcode?.encodedValue,
                    "checkout_tracking_barcode_display_value" to trackingBarcode?.displayValue,
                    "warehouse_id" to payload.warehouseId,
                    "warehouse_location_id" to payload.warehouseLocationId,
                    "confirmation_required" to payload.trackingCard?.confirmationRequired,
                    "redesign" to true,
                )
            )
        )
    }

    /**
     * actionRequired goes into the map as the object, not as a lowercased name, and may be null.
     */
    override fun trackBypassCheckoutActionRequired(
        batchId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        actionRequired: ISCheckoutActionRequired?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout_bypass.checkout_process_action_required",
                properties = mapOf(
                    "batch_id" to batchId,
                    "action_required" to actionRequired,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId,
                )
            )
        )
    }

    /**
     * status goes into the map as the object and may be null; both rejected and cancelled outcomes
     * share this one event name.
     */
    override fun trackBypassCheckoutRejectedOrCancelled(
        batchId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        status: ISCheckoutProcessStatus?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout_bypass.checkout_process_rejected_or_cancelled",
                properties = mapOf(
                    "batch_id" to batchId,
                    "checkout_process_status" to status,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId,
                )
            )
        )
    }

    /**
     * fallbackType is a free-form string passed through unchanged and may be null.
     */
    override fun trackBypassCheckoutManualFallbackTriggered(
        batchId: Long,
        fallbackType: String?,
        warehouseId: Long?,
        warehouseLocationId: Long?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout_bypass.checkout_manual_fallback_triggered",
                properties = mapOf(
                    "batch_id" to batchId,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId,
                    "fallback_type" to fallbackType,
                )
            )
        )
    }

    /**
     * orderDeliveryId is nullable here, unlike the delivery and payment events below.
     */
    override fun trackBypassFallbackDialogShown(
        batchId: Long,
        orderDeliveryId: Long?,
        warehouseId: Long?,
        warehouseLocationId: Long?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout_bypass.fallback_dialog_shown",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId,
                )
            )
        )
    }

    /**
     * Paired with trackDeliveryFinished under the same four keys, so started and finished events
     * line up by batch and delivery id.
     */
    override fun trackDeliveryStarted(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout.delivery_started",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId
                )
            )
        )
    }

    override fun trackDeliveryFinished(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout.delivery_finished",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId
                )
            )
        )
    }

    /**
     * This, trackSkipPaymentConfirmed, trackContactSupport and the payment success and failure
     * events all send the same five keys.
     */
    override fun trackSkipPaymentVisible(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout.paid_cant_continue.visible",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "presented_payment_method" to presentedPaymentMethod,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId
                )
            )
        )
    }

    override fun trackSkipPaymentConfirmed(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout.paid_cant_continue.confirmed",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "presented_payment_method" to presentedPaymentMethod,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId
                )
            )
        )
    }

    override fun trackContactSupport(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout.contact_support_tapped",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "presented_payment_method" to presentedPaymentMethod,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId
                )
            )
        )
    }

    /**
     * Reports to two sinks under different names: an analytics event and a client-monitoring
     * counter.
     */
    override fun trackCantScanCodePressed(
        batchId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?
    ) {
        val properties = mapOf(
            "batch_id" to batchId,
            "warehouse_id" to warehouseId,
            "warehouse_location_id" to warehouseLocationId
        )

        track(
            AnalyticsEvent(
                "batch.checkout_bypass.cant_scan_code_pressed",
                properties = properties
            )
        )

        // also report to client monitoring
        val builder = MetricTags.Companion.Builder()
        // The metric gets only warehouse and location tags; batch_id is sent only in the analytics
        // event.
        builder.warehouseId = warehouseId
        builder.warehouseLocationId = warehouseLocationId
        clientMonitoring.increment(
            "batch.checkout.qr_code.cant_scan_pressed",
            builder.build()
        )
    }

    /**
     * sourceScreen is sent by its propertyName, not its enum name. The two card counts are passed
     * through as given, with no check between them.
     */
    override fun trackHelpCenterTapped(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        trackingCardCount: Int,
        trackingCardCompliedCount: Int,
        presentedPaymentMethod: String?,
        debitPinFromMeta: String?,
        sourceScreen: CheckoutAnalytics.CheckoutSourceScreen
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout.help_center_selected",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId,
                    "tracking_card_count" to trackingCardCount,
                    "tracking_card_complied_count" to trackingCardCompliedCount,
                    "presented_payment_method" to presentedPaymentMethod,
                    "debit_pin_from_meta" to debitPinFromMeta,
                    "source_screen" to sourceScreen.propertyName
                )
            )
        )
    }

    override fun trackPaymentSuccess(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout.payment_success",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "presented_payment_method" to presentedPaymentMethod,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId
                )
            )
        )
    }

    override fun trackPaymentFailure(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?
    ) {
        track(
            AnalyticsEvent(
                "batch.checkout.payment_failure",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to orderDeliveryId,
                    "presented_payment_method" to presentedPaymentMethod,
                    "warehouse_id" to warehouseId,
                    "warehouse_location_id" to warehouseLocationId
                )
            )
        )
    }

    /**
     * Every event method goes through here. The event is handed to analyticsApi before anything is
     * logged, so a failure while logging cannot stop the event from being tracked. If
     * analyticsApi.track throws, nothing is logged.
     */
    fun track(event: AnalyticsEvent) {
        analyticsApi.track(event)

        // use the code owner's team logger when one is assigned, else the default logger
        val team = Codeowner_sharedshopper_checkout_analytics_apiimpl.CODEOWNER
        // When CODEOWNER is non-null, teamTimberLoggers must have an entry for it. Otherwise the
        // !! throws after the event has already reached analyticsApi, so the caller gets an
        // exception for an event that was in fact tracked.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // The message includes the whole event through its string form, while the structured value
        // holds only the event name.
        logger.d("checkout event $event", LogValue("event", event.eventName))
    }
}
