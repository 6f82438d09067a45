/*
 * Ends a non-OCR session. It records end-of-processing analytics as SUCCESS in every case, then
 * passes the event's images into NonOcrFinishSessionResult.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal class NonOcrFinishSessionResultMapper(private val vm: ReceiptCameraVm) :
    Function<ReceiptCameraEvent.NonOcrFinishSessionResultEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.NonOcrFinishSessionResultEvent): ReceiptCameraResult {
        vm.analytics.trackEndProcessing(Status.SUCCESS)
        return ReceiptCameraResult.NonOcrFinishSessionResult(t.images)
    }
}
