/*
 * Sends three receipt camera events through AnalyticsApi, each tagged with the batch id value and
 * delivery id given at construction. Callers supply the per-event data: photo count and flash mode
 * at capture; count, CPU power index and scan characteristics at processing start; and a status at
 * the end.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Inject
import javax.inject.Named

/**
 * deliveryId is injected by name and may be null; it goes into every property map unchanged.
 */
class ReceiptCameraAnalytics @Inject constructor(val analyticsApi: AnalyticsApi,
                                                 val batchId: BatchId,
                                                 @Named("order_delivery_id") val deliveryId: Long?) {

    fun trackPhotoCapture(photoCount: Int, flashLightState: FlashLightState) {
        analyticsApi.track(
            AnalyticsEvent("ocr_camera.photo.capture",
                properties = mapOf(
                    "batch_id" to batchId.value,
                    "delivery_id" to deliveryId,
                    "num_photos" to photoCount,
                    "flash_light_mode" to flashLightState.analyticsValue
                )
            )
        )
    }

    /**
     * Scan characteristic keys are joined into one bracketed string, e.g. keys a and b give
     * "[a,b]" and an empty list gives "[]"; a null power index is sent as null.
     */
    fun trackStartProcessing(photoCount: Int, characteristicsList: List<ScanCharacteristicsType>, ocrCpuPowerIndex: Float?) {
        analyticsApi.track(
            AnalyticsEvent("ocr_camera.start_processing",
                properties = mapOf(
                    "batch_id" to batchId.value,
                    "delivery_id" to deliveryId,
                    "num_photos" to photoCount,
                    "ocr_cpu_power_index" to ocrCpuPowerIndex,
                    "scan_characteristics" to characteristicsList.joinToString(",","[","]") { it.key }
                )
            )
        )
    }

    fun trackEndProcessing(status: Status) {
        analyticsApi.track(
            AnalyticsEvent("ocr_camera.end_processing",
                properties = mapOf(
                    "batch_id" to batchId.value,
                    "delivery_id" to deliveryId,
                    "status" to status.analyticsValue
                )
            )
        )
    }
}
