/*
 * Action that sends the argument-free remove error event to the view model.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

internal class RemoveErrorAction(
    private val vm: ReceiptCameraVm
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        vm.processInput(ReceiptCameraEvent.RemoveErrorEvent)
    }
}
