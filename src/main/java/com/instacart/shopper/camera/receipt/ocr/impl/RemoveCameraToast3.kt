/*
 * Callback that sends a remove camera toast event for the given event id to the view model.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

private class RemoveCameraToast3(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(eventId: kotlin.String) {
        vm.processInput(ReceiptCameraEvent.RemoveCameraToastEvent(eventId))
    }
}
