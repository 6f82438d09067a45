/*
 * Maps an OCR take-photo request event to the OcrTakePhotoRequest result, and reads none of the
 * event's fields.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object OcrTakePhotoRequestMapper : Function<ReceiptCameraEvent.OcrTakePhotoRequestEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.OcrTakePhotoRequestEvent): ReceiptCameraResult {
        return ReceiptCameraResult.OcrTakePhotoRequest
    }
}
