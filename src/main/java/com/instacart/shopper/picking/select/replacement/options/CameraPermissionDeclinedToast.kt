/*
 * Maps a camera-permission-declined event to a result that shows a short toast with the
 * declined-permission message.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.ToastDuration
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.picking.select.replacement.options.impl.R

import io.reactivex.rxjava3.functions.Function

internal class CameraPermissionDeclinedToast(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.CameraPermissionDeclined, SelectReplacementOptionsResult> {
    /**
     * The event's contents are never read, so every CameraPermissionDeclined yields the same toast
     * spec; its dismissal callback feeds ToastDismissed back into the same view model, closing the
     * loop from toast to state.
     */
    override fun apply(
        t: SelectReplacementOptionsEvent.CameraPermissionDeclined
    ): SelectReplacementOptionsResult {
        return SelectReplacementOptionsResult.UpdateToastSpec(
            toastSpec = ToastEffectSpec(
                message = ResourceText(
                    resource = R.string.camera_permission_declined
                ),
                duration = ToastDuration.Short,
                toastResult = CameraPermissionToastDismissed(vm)
            )
        )
    }
}
