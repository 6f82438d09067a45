/*
 * Converts the event's throwable into a presentable error, then into an alert spec built with a
 * RemoveErrorAction bound to the view model. It returns that spec in an Error result, the same
 * type RemoveErrorMapper clears with null.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import io.reactivex.rxjava3.functions.Function

internal class ShowErrorMapper(private val vm: ReceiptCameraVm) : Function<ReceiptCameraEvent.ShowErrorEvent, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.ShowErrorEvent): ReceiptCameraResult {
        return ReceiptCameraResult.Error(t.throwable.toPresentableError().toAlertSpec(RemoveErrorAction(vm)))
    }
}
