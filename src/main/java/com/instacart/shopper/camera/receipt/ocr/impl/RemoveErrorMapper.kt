/*
 * Clears the error by returning an Error result with a null spec, the result type that
 * ShowErrorMapper fills.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object RemoveErrorMapper : Function<ReceiptCameraEvent.RemoveErrorEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.RemoveErrorEvent): ReceiptCameraResult {
        return ReceiptCameraResult.Error(null)
    }
}
