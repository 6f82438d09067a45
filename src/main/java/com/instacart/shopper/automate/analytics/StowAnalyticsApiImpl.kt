/*
 * Implements the stow analytics contract by turning each call into one AnalyticsEvent, with event
 * name "automate_stowing", and sending it through the injected AnalyticsApi. Each method sets its
 * own action string and a properties map that always includes stowage_session_id. Only the barcode
 * scan and stow report calls add more keys, built from their arguments. No state is kept between
 * calls, so they may come in any order and repeat freely.
 */
package com.instacart.shopper.automate.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class StowAnalyticsApiImpl(private val analyticsApi: AnalyticsApi) :
    StowAnalyticsApi {

    /**
     * Sent as action show_stow_details, with the session id as its only property.
     */
    override fun trackShowStowDetails(stowageSessionId: Long) {
        analyticsApi.track(
            AnalyticsEvent(
                action ="show_stow_details",
                event = "automate_stowing",
                properties = mapOf(
                    "stowage_session_id" to stowageSessionId
                )
            )
        )
    }

    /**
     * Sent as action show_item_scan, with only the session id.
     */
    override fun trackShowStowItemScan(stowageSessionId: Long) {
        analyticsApi.track(
            AnalyticsEvent(
                action ="show_item_scan",
                event = "automate_stowing",
                properties = mapOf(
                    "stowage_session_id" to stowageSessionId
                )
            )
        )
    }

    /**
     * Sent as action show_location_scan, with only the session id.
     */
    override fun trackShowStowLocationScan(stowageSessionId: Long) {
        analyticsApi.track(
            AnalyticsEvent(
                action ="show_location_scan",
                event = "automate_stowing",
                properties = mapOf(
                    "stowage_session_id" to stowageSessionId
                )
            )
        )
    }

    /**
     * Reported under action show_manual_item_location_entry, with the session id as its only
     * property.
     */
    override fun trackShowStowManualLocationBarcodeEntry(stowageSessionId: Long) {
        analyticsApi.track(
            AnalyticsEvent(
                action ="show_manual_item_location_entry",
                event = "automate_stowing",
                properties = mapOf(
                    "stowage_session_id" to stowageSessionId
                )
            )
        )
    }

    /**
     * Sent as action show_manual_item_barcode_entry, with only the session id.
     */
    override fun trackShowStowManualItemBarcodeEntry(stowageSessionId: Long) {
        analyticsApi.track(
            AnalyticsEvent(
                action ="show_manual_item_barcode_entry",
                event = "automate_stowing",
                properties = mapOf(
                    "stowage_session_id" to stowageSessionId
                )
            )
        )
    }

    /**
     * Maps each argument to a snake_case property, e.g. barcodeSource becomes barcode_source. The
     * strings are forwarded as given, without checking them.
     */
    override fun trackBarcodeScan(
        stowageSessionId: Long,
        barcode: String,
        barcodeSource: String,
        barcodeType: String,
        validationStatus: String
    ) {
        analyticsApi.track(
            AnalyticsEvent(
                action ="barcode_scan",
                event = "automate_stowing",
                properties = mapOf(
                    "stowage_session_id" to stowageSessionId,
                    "barcode" to barcode,
                    "barcode_source" to barcodeSource,
                    "barcode_type" to barcodeType,
                    "validation_status" to validationStatus
                )
            )
        )
    }

    /**
     * Both quantities are forwarded as Doubles. For example, 3.0 stowed and 5.0 reported produce
     * quantity_stowed=3.0 and quantity_reported=5.0 beside the session id.
     */
    override fun trackShowStowReport(
        quantityStowed: Double,
        quantityReported: Double,
        stowageSessionId: Long
    ) {
        analyticsApi.track(
            AnalyticsEvent(
                action ="show_stow_report",
                event = "automate_stowing",
                properties = mapOf(
                    "stowage_session_id" to stowageSessionId,
                    "quantity_stowed" to quantityStowed,
                    "quantity_reported" to quantityReported,
                )
            )
        )
    }

    /**
     * Sent as action press_date_picker, with only the session id.
     */
    override fun trackPressDatePicker(stowageSessionId: Long) {
        analyticsApi.track(
            AnalyticsEvent(
                action ="press_date_picker",
                event = "automate_stowing",
                properties = mapOf(
                    "stowage_session_id" to stowageSessionId,
                )
            )
        )
    }
}
