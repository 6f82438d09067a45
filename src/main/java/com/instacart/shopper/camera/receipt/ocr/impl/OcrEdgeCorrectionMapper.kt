/*
 * Forwards the correction from an OCR edge-correction request into an OcrEdgeCorrectionResult,
 * unchanged and without validation or side effects.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object OcrEdgeCorrectionMapper :
    Function<ReceiptCameraEvent.OcrEdgeCorrectionRequestEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.OcrEdgeCorrectionRequestEvent): ReceiptCameraResult {
        return ReceiptCameraResult.OcrEdgeCorrectionResult(t.correction)
    }
}
