/*
 * Maps the request to finish a non-OCR session to the NonOcrFinishSessionRequest result, and reads
 * none of the event's fields.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object NonOcrFinishSessionRequestMapper :
    Function<ReceiptCameraEvent.NonOcrFinishSessionRequestEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.NonOcrFinishSessionRequestEvent): ReceiptCameraResult {
        return ReceiptCameraResult.NonOcrFinishSessionRequest
    }
}
