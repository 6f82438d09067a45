/*
 * Builds the confirmation sheet for marking a delivery: an information sheet with the delivery
 * illustration, a title and message from string resources, and two buttons. Button clicks and
 * dismissal are forwarded to the caller's lambdas, and the finished spec is wrapped as a
 * SheetDelegate.
 */
package com.instacart.shopper.delivering.util

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage

/**
 * The title and message are string resource IDs resolved through ResourceText. The three lambdas
 * run from the sheet's clicks and dismiss request, not when this function is called.
 */
fun createMarkActionSheet(
    @StringRes title: Int,
    @StringRes message: Int,
    secondaryAction: () -> Unit,
    primaryAction: () -> Unit,
    dismissAction: () -> Unit,
    isSecondaryEnabled: Boolean
): SheetDelegate {
    val sheetSpec: SheetSpec.StandardSheet =
        SheetSpec.StandardSheet.InformationSheet(
            title = ResourceText(title),
            description = ResourceText(message),
            artwork = ResourceImage(R.drawable.delivery_illustration),
            closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                button = SheetSpec.Button(
                    text = ResourceText(R.string.mark_action_sheet_secondary),
                    onClick = {
                        secondaryAction()
                    },
                    loading = false
                ),
                enabled = isSecondaryEnabled
            ),
            primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                button = SheetSpec.Button(
                    text = ResourceText(R.string.mark_action_sheet_primary),
                    onClick = {
                        primaryAction()
                    },
                    loading = false
                ),
                type = ButtonType.Primary,
                enabled = true
            ),
            onDismissRequest = {
                dismissAction()
            },
        )

    return sheetSpec.toSheetDelegate()
}
