/*
 * Click handler that sends the argument-free flash toggle event to the view model.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

private class FlashToggleClick(
    private val vm: ReceiptCameraVm
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        vm.processInput(ReceiptCameraEvent.FlashToggleEvent)
    }
}
