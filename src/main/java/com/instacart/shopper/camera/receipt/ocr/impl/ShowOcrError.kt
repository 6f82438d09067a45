/*
 * Callback that passes a recognizer exception to the view model, using the same show error event
 * as camera exceptions.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.receipt_ocr.RecogniserException

private class ShowOcrError(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<RecogniserException, kotlin.Unit> {
    override fun invoke(e: RecogniserException) {
        vm.processInput(ReceiptCameraEvent.ShowErrorEvent(e))
    }
}
