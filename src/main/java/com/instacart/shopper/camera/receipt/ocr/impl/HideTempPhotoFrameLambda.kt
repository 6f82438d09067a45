/*
 * Adapts a no-argument callback that asks the view model to hide the temporary photo frame.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

internal class HideTempPhotoFrameLambda(
    private val vm: ReceiptCameraVm,
) : () -> Unit {
    override fun invoke() {
        vm.processInput(ReceiptCameraEvent.HideTempPhotoFrameEvent(true))
    }
}
