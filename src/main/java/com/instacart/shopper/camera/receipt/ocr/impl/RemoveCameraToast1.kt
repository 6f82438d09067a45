/*
 * Callback that asks the view model to remove the camera toast identified by the given event id.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

private class RemoveCameraToast1(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(eventId: kotlin.String) {
        vm.processInput(ReceiptCameraEvent.RemoveCameraToastEvent(eventId))
    }
}
