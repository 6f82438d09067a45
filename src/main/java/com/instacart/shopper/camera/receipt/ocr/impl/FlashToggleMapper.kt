/*
 * Maps every flash toggle event to the single FlashToggle result, which holds no flash state, only
 * the toggle request.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object FlashToggleMapper : Function<ReceiptCameraEvent.FlashToggleEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.FlashToggleEvent): ReceiptCameraResult {
        return ReceiptCameraResult.FlashToggle
    }
}
