/*
 * Routes camera results to the receipt camera view model. Only a captured image becomes an event,
 * sent as a non-OCR photo result; analysis frames and camera state changes are dropped.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera_slot.CameraResult

internal class CameraResultHandler(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<CameraResult, kotlin.Unit> {
    override fun invoke(result: CameraResult) {
        when (result) {
            is CameraResult.ImageCaptureResult -> {
                vm.processInput(ReceiptCameraEvent.NonOcrTakePhotoResultEvent(result))
            }
            is CameraResult.ImageAnalysisResult -> {
            }
            is CameraResult.CameraStateChanged -> {
            }
        }
    }
}
