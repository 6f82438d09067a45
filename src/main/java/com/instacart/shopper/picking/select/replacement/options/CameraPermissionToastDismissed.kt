/*
 * Toast dismissal callback that sends a ToastDismissed event to the view model, whatever
 * ToastResult ended the toast.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.foundation.ToastResult

internal class CameraPermissionToastDismissed(
    private val vm: SelectReplacementOptionsVM
) : (ToastResult) -> Unit {
    override fun invoke(result: ToastResult) {
        vm.processInput(SelectReplacementOptionsEvent.ToastDismissed())
    }
}
