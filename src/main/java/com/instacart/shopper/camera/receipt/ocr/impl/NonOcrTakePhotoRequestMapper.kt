/*
 * Maps a non-OCR take-photo request event to the NonOcrTakePhotoRequest result. No photo is taken
 * here; only the request is passed on.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object NonOcrTakePhotoRequestMapper : Function<ReceiptCameraEvent.NonOcrTakePhotoRequestEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.NonOcrTakePhotoRequestEvent): ReceiptCameraResult {
        return ReceiptCameraResult.NonOcrTakePhotoRequest
    }
}
