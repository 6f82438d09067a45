/*
 * Click handler that asks the view model to finish the capture session, choosing the OCR or
 * non-OCR finish event from the configured camera type.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute

private class FinishSessionClick(
    private val data: ReceiptCameraData?,
    private val vm: ReceiptCameraVm
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // A null data or config gives null, which never equals OCR, so it falls through to the
        // non-OCR event.
        if (data?.cameraConfig?.cameraType == ReceiptCameraRoute.CameraType.OCR) {
            vm.processInput(ReceiptCameraEvent.OcrFinishSessionRequestEvent)
        } else {
            vm.processInput(ReceiptCameraEvent.NonOcrFinishSessionRequestEvent)
        }
    }
}
