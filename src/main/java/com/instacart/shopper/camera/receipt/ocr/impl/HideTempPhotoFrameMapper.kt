/*
 * Maps a hide-preview event to HideTempPhotoFrameResult. It logs a preview-close analytics event,
 * with batch and delivery ids, only when the preview was closed by hand.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.analytics.AnalyticsEvent
import io.reactivex.rxjava3.functions.Function

internal class HideTempPhotoFrameMapper(private val vm: ReceiptCameraVm) :
    Function<ReceiptCameraEvent.HideTempPhotoFrameEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.HideTempPhotoFrameEvent): ReceiptCameraResult {
        // Auto-dismissed previews return the same result but are not tracked, so the event counts
        // only manual closes.
        if (!t.isAutoDismissed) {
            val analytics = vm.analytics
            analytics.analyticsApi.track(
                AnalyticsEvent(
                    "ocr_camera.photo.preview_close",
                    null,
                    mapOf(
                        "batch_id" to analytics.batchId.value,
                        "delivery_id" to analytics.deliveryId
                    )
                )
            )
        }
        return ReceiptCameraResult.HideTempPhotoFrameResult
    }
}
