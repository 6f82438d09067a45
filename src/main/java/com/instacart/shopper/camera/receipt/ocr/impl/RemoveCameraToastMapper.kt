/*
 * Passes the event's key into RemoveCameraToast, so the removal names the camera toast it targets.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object RemoveCameraToastMapper :
    Function<ReceiptCameraEvent.RemoveCameraToastEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.RemoveCameraToastEvent): ReceiptCameraResult {
        return ReceiptCameraResult.RemoveCameraToast(t.key)
    }
}
