/*
 * Maps the request to finish an OCR session to the OcrFinishSessionRequest result, and reads none
 * of the event's fields.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object OcrFinishSessionRequestMapper :
    Function<ReceiptCameraEvent.OcrFinishSessionRequestEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.OcrFinishSessionRequestEvent): ReceiptCameraResult {
        return ReceiptCameraResult.OcrFinishSessionRequest
    }
}
