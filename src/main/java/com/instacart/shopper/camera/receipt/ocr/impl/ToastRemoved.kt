/*
 * Toast callback that ignores the toast result and asks the view model to remove the toast stored
 * under its constructor key.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.design.compose.foundation.ToastResult

private class ToastRemoved(
    private val vm: ReceiptCameraVm,
    private val key: String
) : kotlin.Function1<ToastResult, kotlin.Unit> {
    override fun invoke(result: ToastResult) {
        vm.processInput(ReceiptCameraEvent.RemoveToastEvent(key))
    }
}
