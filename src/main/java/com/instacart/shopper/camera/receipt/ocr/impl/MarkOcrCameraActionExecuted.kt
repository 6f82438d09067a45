/*
 * Callback that reports a recognizer camera action back to the view model as executed. It is the
 * OCR counterpart of the non-OCR marking callback.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.receipt_ocr.RecognizerCameraAction

private class MarkOcrCameraActionExecuted(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<RecognizerCameraAction, kotlin.Unit> {
    override fun invoke(action: RecognizerCameraAction) {
        vm.processInput(
            ReceiptCameraEvent.OcrMarkCameraActionAsExecutedEvent(action)
        )
    }
}
