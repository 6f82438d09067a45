/*
 * Click handler that requests a photo from the view model, choosing the OCR or non-OCR take photo
 * event by the configured camera type.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute

private class TakePhotoClick(
    private val data: ReceiptCameraData?,
    private val vm: ReceiptCameraVm
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // A null data or config never equals OCR, so it sends the non-OCR request.
        if (data?.cameraConfig?.cameraType == ReceiptCameraRoute.CameraType.OCR) {
            vm.processInput(ReceiptCameraEvent.OcrTakePhotoRequestEvent)
        } else {
            vm.processInput(ReceiptCameraEvent.NonOcrTakePhotoRequestEvent)
        }
    }
}
