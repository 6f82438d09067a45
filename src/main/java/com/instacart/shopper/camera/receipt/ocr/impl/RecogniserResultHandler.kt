/*
 * Maps each recognizer result subtype to exactly one OCR event on the view model. Photos, edge
 * corrections, frame results and final scan results all enter the same processInput pipeline.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.receipt_ocr.RecogniserResult

internal class RecogniserResultHandler(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<RecogniserResult, kotlin.Unit> {
    override fun invoke(result: RecogniserResult) {
        when (result) {
            is RecogniserResult.TakePictureResult -> {
                vm.processInput(ReceiptCameraEvent.OcrTakePhotoResultEvent(result))
            }
            is RecogniserResult.EdgeDetectionRecogniserResult -> {
                // Only the change request is forwarded, not the whole edge detection result.
                vm.processInput(ReceiptCameraEvent.OcrEdgeCorrectionRequestEvent(result.changeRequest))
            }
            is RecogniserResult.FrameResult -> {
                vm.processInput(ReceiptCameraEvent.OcrFrameResultAvailable(result))
            }
            is RecogniserResult.ScanResults -> {
                // The inner scan result payload, not its wrapper, becomes the finish session
                // result event.
                vm.processInput(ReceiptCameraEvent.OcrFinishSessionResultEvent(result.result))
            }
        }
    }
}
