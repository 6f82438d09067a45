/*
 * Wraps the event's result, unchanged, in NonOcrTakePhotoResult for the non-OCR camera flow, with
 * no checks or side effects.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object NonOcrTakePhotoResultMapper : Function<ReceiptCameraEvent.NonOcrTakePhotoResultEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.NonOcrTakePhotoResultEvent): ReceiptCameraResult {
        return ReceiptCameraResult.NonOcrTakePhotoResult(t.result)
    }
}
