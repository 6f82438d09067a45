/*
 * Callback that passes a camera exception to the view model as a show error event.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera_slot.CameraException

private class ShowNonOcrError(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<CameraException, kotlin.Unit> {
    override fun invoke(e: CameraException) {
        vm.processInput(ReceiptCameraEvent.ShowErrorEvent(e))
    }
}
