/*
 * Copies the event's isSupported flag into a FlashSupportChange result, unchanged, with no other
 * work or side effects.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object FlashSupportChangeMapper :
    Function<ReceiptCameraEvent.FlashSupportChangeEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.FlashSupportChangeEvent): ReceiptCameraResult {
        return ReceiptCameraResult.FlashSupportChange(t.isSupported)
    }
}
