/*
 * Wraps the OCR result for one frame from the event in OcrFrameResult, unchanged, with no side
 * effects.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object OcrFrameResultMapper :
    Function<ReceiptCameraEvent.OcrFrameResultAvailable, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.OcrFrameResultAvailable): ReceiptCameraResult {
        return ReceiptCameraResult.OcrFrameResult(t.result)
    }
}
