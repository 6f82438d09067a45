/*
 * Wraps the event's cameraAction, unchanged, in an OcrMarkCameraActionAsExecuted result. It is the
 * OCR counterpart of NonOcrMarkCameraActionMapper.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object OcrMarkCameraActionMapper :
    Function<ReceiptCameraEvent.OcrMarkCameraActionAsExecutedEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.OcrMarkCameraActionAsExecutedEvent): ReceiptCameraResult {
        return ReceiptCameraResult.OcrMarkCameraActionAsExecuted(t.cameraAction)
    }
}
