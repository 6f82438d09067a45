/*
 * Wraps the event's result, unchanged, in OcrTakePhotoResult. It is the OCR counterpart of
 * NonOcrTakePhotoResultMapper.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object OcrTakePhotoResultMapper : Function<ReceiptCameraEvent.OcrTakePhotoResultEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.OcrTakePhotoResultEvent): ReceiptCameraResult {
        return ReceiptCameraResult.OcrTakePhotoResult(t.result)
    }
}
