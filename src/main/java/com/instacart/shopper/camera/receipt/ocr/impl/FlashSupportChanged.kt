/*
 * Callback that forwards whether the camera supports flash to the view model as a flash support
 * change event.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

private class FlashSupportChanged(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<kotlin.Boolean, kotlin.Unit> {
    override fun invoke(isSupported: kotlin.Boolean) {
        vm.processInput(ReceiptCameraEvent.FlashSupportChangeEvent(isSupported))
    }
}
