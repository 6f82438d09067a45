/*
 * Records a back-or-close analytics event tagged with the current batch and delivery ids, then
 * returns GoBackResult. Tracking runs as a side effect each time the mapper is applied.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.analytics.AnalyticsEvent
import io.reactivex.rxjava3.functions.Function

internal class GoBackMapper(private val vm: ReceiptCameraVm) : Function<ReceiptCameraEvent.GoBackEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.GoBackEvent): ReceiptCameraResult {
        val analytics = vm.analytics
        analytics.analyticsApi.track(
            AnalyticsEvent(
                "ocr_camera.back_or_close",
                null,
                mapOf(
                    "batch_id" to analytics.batchId.value,
                    "delivery_id" to analytics.deliveryId
                )
            )
        )
        return ReceiptCameraResult.GoBackResult
    }
}
