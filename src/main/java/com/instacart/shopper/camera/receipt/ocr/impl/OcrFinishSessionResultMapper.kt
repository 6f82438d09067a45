/*
 * Ends an OCR session. It tracks end-of-processing analytics, then passes the event's OCR results
 * on, unchanged, in OcrFinishSessionResult.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.receipt_ocr.ReceiptOcrResult
import io.reactivex.rxjava3.functions.Function

internal class OcrFinishSessionResultMapper(private val vm: ReceiptCameraVm) :
    Function<ReceiptCameraEvent.OcrFinishSessionResultEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.OcrFinishSessionResultEvent): ReceiptCameraResult {
        // Only a ReceiptOcrResult.Success counts as SUCCESS. Any other result, such as Skip, is
        // tracked as FAILURE.
        vm.analytics.trackEndProcessing(if (t.ocrResults.result is ReceiptOcrResult.Success) Status.SUCCESS else Status.FAILURE)
        return ReceiptCameraResult.OcrFinishSessionResult(t.ocrResults)
    }
}
