/*
 * Counts successful renders of a staging label QR code through the client monitoring API. Each
 * count is tagged with the warehouse ID and the warehouse location ID.
 */
package com.instacart.shopper.bag.staging.core

import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.MetricTags

class BagStagingMetricsAnalyticsImpl(val clientMonitoring: ClientMonitoringApi) {

    fun trackLabelQrCodeRenderSuccess(warehouseId: Long?, warehouseLocationId: Long?) {
        // Either ID may be null, and each is set on the tag builder exactly as received.
        val builder = MetricTags.Companion.Builder()
        builder.warehouseId = warehouseId
        builder.warehouseLocationId = warehouseLocationId
        val tags = builder.build()
        clientMonitoring.increment(
            metricName = LABEL_QR_CODE_RENDER_SUCCESS,
            tags = tags
        )
    }
}

private const val LABEL_QR_CODE_RENDER_SUCCESS =
    "batch.staging.label_qr_code.render_success"
