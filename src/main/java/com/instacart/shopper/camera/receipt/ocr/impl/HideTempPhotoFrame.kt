/*
 * Callback that asks the view model to hide the temporary photo frame, always passing true.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

private class HideTempPhotoFrame(
    private val vm: ReceiptCameraVm
) : () -> Unit {
    override fun invoke() {
        vm.processInput(ReceiptCameraEvent.HideTempPhotoFrameEvent(true))
    }
}
