/*
 * Callback that reports a camera action back to the view model as executed, wrapping the action
 * unchanged in the non-OCR mark event.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera_slot.CameraAction

private class MarkNonOcrCameraActionExecuted(
    private val vm: ReceiptCameraVm
) : kotlin.Function1<CameraAction, kotlin.Unit> {
    override fun invoke(cameraAction: CameraAction) {
        vm.processInput(
            ReceiptCameraEvent.NonOcrMarkCameraActionAsExecutedEvent(cameraAction)
        )
    }
}
