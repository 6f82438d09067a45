/*
 * Maps a camera-permission-declined event to the single CameraPermissionDeclined result, and reads
 * none of the event's fields.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object CameraPermissionDeclinedMapper :
    Function<ReceiptCameraEvent.CameraPermissionDeclinedEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.CameraPermissionDeclinedEvent): ReceiptCameraResult {
        return ReceiptCameraResult.CameraPermissionDeclined
    }
}
