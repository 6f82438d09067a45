/*
 * Holds the batch, delivery, parser choice and scan side that LicenseScanAnalytics attaches to
 * each event.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.data.delivery.IdScanMode

data class LicenseScanAnalyticsContext(
    val batchId: Long,
    val deliveryId: Long,
    val useBelritraParser: Boolean,
    val licenseScanStep: IdScanMode,
)
