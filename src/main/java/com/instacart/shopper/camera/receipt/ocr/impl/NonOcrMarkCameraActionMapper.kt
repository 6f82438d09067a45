/*
 * Wraps the event's cameraAction, unchanged, in a NonOcrMarkCameraActionAsExecuted result for the
 * non-OCR camera flow, with no side effects.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object NonOcrMarkCameraActionMapper :
    Function<ReceiptCameraEvent.NonOcrMarkCameraActionAsExecutedEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.NonOcrMarkCameraActionAsExecutedEvent): ReceiptCameraResult {
        return ReceiptCameraResult.NonOcrMarkCameraActionAsExecuted(t.cameraAction)
    }
}
