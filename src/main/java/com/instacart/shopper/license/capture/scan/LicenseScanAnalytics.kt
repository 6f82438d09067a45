/*
 * Builds analytics payloads for license-scan events. Each payload carries the batch, delivery and
 * scan side from a shared LicenseScanAnalyticsContext, plus the milliseconds since this object was
 * created. When parsed ID data is given, the base payload is extended with flags that say which
 * fields the parser found.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.scan.IdentificationParsingData
import java.util.Date

class LicenseScanAnalytics(
    val context: LicenseScanAnalyticsContext,
    analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
) {

    /**
     * Captured once at construction, so every event's elapsed time counts from when this instance
     * was made, not from the previous event.
     */
    val startTimeForAnalytics = Date()

    fun analyticsBuilder(
        eventName: String,
        parsedData: IdentificationParsingData? = null,
        useBelritraParser: Boolean,
    ): ISAnalyticsDataBuilderIFace {
        // Recurses with null to get the base payload, then adds the field-presence flags;
        // batch_id, delivery_id and order_delivery_id are written again with the same values.
        if (parsedData != null) {
            return analyticsBuilder(eventName, null, useBelritraParser)
                .with(parsedData.fullName.isNotBlankNorNull(), "name_present")
                .with(parsedData.dob != null, "birthday_present")
                .with(parsedData.expirationDate != null, "expiration_date_present")
                .with(parsedData.state.isNotBlankNorNull(), "state_present")
                .with(parsedData.hasRequiredScanData(), "parsing_success")
                .with(context.batchId, "batch_id")
                .with(context.deliveryId, "delivery_id")
                .with(context.deliveryId, "order_delivery_id")
        }

        val builder = ISAnalyticsDataBuilder(eventName)
        // Example: created at 10000 ms and called at 12500 ms gives time_elapsed_milis 2500.
        val elapsedTime = Date().time - startTimeForAnalytics.time
        builder.properties.apply {
            put("time_elapsed_milis", elapsedTime)
            // Uses the argument, not context.useBelritraParser.
            put("use_belritra_parser", useBelritraParser)
            put("batch_id", context.batchId)
            put("delivery_id", context.deliveryId)
            put("order_delivery_id", context.deliveryId)
            // side and license_scan_side carry the same name, e.g. BARCODE gives "back" under both
            // keys.
            put("side", context.licenseScanStep.analyticsName())
            put("license_scan_side", context.licenseScanStep.analyticsName())
            put("vendor", "belritra")
        }
        return builder
    }
}
