package com.instacart.shopper.receipt_check

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.receipt_check.delivery.ReceiptCheckUiState

/**
 * Every event gets the batch_id fixed when this object is built.
 */
class ReceiptCheckAnalytics(private val analyticsApi: AnalyticsApi, private val batchId: BatchId) {

    /**
     * Null steps are sent as null attribute values rather than left out of the map.
     */
    fun trackBackOrClose(reason: AnalyticsExitReason, deliveryId: Long, currentStep: ReceiptCheckStep?, toStep: ReceiptCheckStep?) {
        analyticsApi.track(AnalyticsEvent(
                event = "receipt_check.back_or_close",
                properties = mapOf(
                        "batch_id" to batchId.value,
                        "delivery_id" to deliveryId,
                        "current_step" to currentStep?.analyticsName,
                        "to_step" to toStep?.analyticsName,
                        "reason" to reason.analyticsValue,
                )
        ))
    }

    /**
     * current_step is always present, even as null. For example, the PHOTOS step with 3 photos
     * also sends num_photos = 3.
     */
    fun trackCompleteStepStateChange(deliveryId: Long, state: ReceiptCheckUiState) {
        analyticsApi.track(AnalyticsEvent(
            event = "receipt_check.step_completed",
            properties = mapOf(
                "batch_id" to batchId.value,
                "delivery_id" to deliveryId
            ) + mapOf("current_step" to state.currentStep?.analyticsName) +
                // The photo count is only reported for the photos step
                (mapOf("num_photos" to state.photos.size).takeIf { state.currentStep == ReceiptCheckStep.PHOTOS } ?: emptyMap())
        ))
    }

    fun trackCameraOpenRequest(deliveryId: Long, type: AnalyticsCameraType) {
        analyticsApi.track(AnalyticsEvent(
                event = "receipt_check.camera_open_request",
                properties = mapOf(
                        "batch_id" to batchId.value,
                        "delivery_id" to deliveryId,
                        "type" to type.analyticsValue,
                )
        ))
    }
}
