/*
 * Builds RenderConfirmationSheet values from ConfirmationSheetContent and shows them as a
 * ConfirmationSheet. The primary button becomes the confirm action and the secondary button
 * becomes the close action, and each forwards its API action to the caller's onAction. Missing
 * texts become empty labels and missing actions become no-ops.
 */
package com.instacart.shopper.onboarding.utils.renderers

import android.content.Context
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.ConfirmationSheetContent

public fun RenderConfirmationSheet.show(context: Context) {
    ConfirmationSheet(
        title?.toLabel(),
        description.orEmpty().toLabel(),
        closeText.orEmpty().toLabel(),
        { success ->
            if (!success) {
                // onCloseAction runs only when the callback receives false; a true result does
                // nothing here.
                onCloseAction?.invoke()
            }
        },
        confirmText.orEmpty().toLabel(),
        confirmButtonStyle,
        onConfirmAction ?: {},
        dismissOnTouchOutside,
        linkAction = {},
    ).show(context)
}

/**
 * dismissOnTouchOutside is not passed, so it keeps the default value from RenderConfirmationSheet.
 */
public fun ConfirmationSheetContent.toRender(onAction: (Action) -> Unit): RenderConfirmationSheet {
    return RenderConfirmationSheet(
        title = title,
        description = subtitle,
        confirmText = primary_button?.text,
        confirmButtonStyle = primary_button?.type?.toStyle(),
        onConfirmAction = primary_button?.action?.let { action ->
            { onAction(action) }
        },
        closeText = secondary_button?.text,
        onCloseAction = secondary_button?.action?.let { action ->
            { onAction(action) }
        }
    )
}
