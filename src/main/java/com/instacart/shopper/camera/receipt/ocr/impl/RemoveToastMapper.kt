/*
 * Passes the event's key into RemoveToast. It is the general-toast counterpart of
 * RemoveCameraToastMapper.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object RemoveToastMapper :
    Function<ReceiptCameraEvent.RemoveToastEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.RemoveToastEvent): ReceiptCameraResult {
        return ReceiptCameraResult.RemoveToast(t.key)
    }
}
