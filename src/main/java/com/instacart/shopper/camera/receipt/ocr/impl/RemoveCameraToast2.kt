/*
 * Callback that forwards a camera toast's event id to the view model so that toast is removed.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

private class RemoveCameraToast2(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(eventId: kotlin.String) {
        vm.processInput(ReceiptCameraEvent.RemoveCameraToastEvent(eventId))
    }
}
