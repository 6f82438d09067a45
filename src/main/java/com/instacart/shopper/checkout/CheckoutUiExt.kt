/*
 * Two Context extensions show a bypass-fallback prompt, taking each text from the
 * DetrimentalAction and using a string resource whenever the action or that field is null. One
 * shows a cancelable alert with a single action. The other shows an information sheet with a
 * primary button and a close button. In both, only the primary button invokes
 * onBypassFallbackClicked.
 */
package com.instacart.shopper.checkout

import android.content.Context
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.checkout.ui.ext.R
import com.instacart.shopper.omega.state.DetrimentalAction

/**
 * Title, body and button fall back to the same shopper-indicated failure strings as the sheet.
 */
fun Context.showServerIndicatedBypassFallbackDialog(
    detrimentalAction: DetrimentalAction?,
    onBypassFallbackClicked: () -> Unit,
) {
    val actionSheetTitle = detrimentalAction?.actionSheetTitle
        ?: resources.getString(R.string.bypass_barcode_shopper_indicated_failure_title)
    val actionSheetBody = detrimentalAction?.actionSheetBody
        ?: resources.getString(R.string.bypass_barcode_shopper_indicated_failure_subtitle)
    // Holds the action's primary button text, which becomes the alert's only button label.
    val actionSheetSecondaryButton = detrimentalAction?.actionSheetButtonPrimary
        ?: resources.getString(R.string.bypass_barcode_shopper_indicated_failure_action_text)

    // With secondaryAction null, the primary action is the only button wired to the callback.
    Alert(
        title = Alert.Label(text = Text.value(actionSheetTitle)),
        description = Alert.Label(text = Text.value(actionSheetBody)),
        primaryAction = Alert.PrimaryAction(
            label = Alert.Label(text = Text.value(actionSheetSecondaryButton)),
            onSelected = {
                onBypassFallbackClicked.invoke()
            }
        ),
        secondaryAction = null,
        cancelable = true
    ).show(this)
}

/**
 * Texts missing from the action fall back to the shopper-indicated bypass failure strings,
 * and the secondary button to the close text.
 * */
fun Context.showShopperIndicatedBypassFallbackSheet(
    detrimentalAction: DetrimentalAction?,
    onBypassFallbackClicked: () -> Unit,
) {
    val actionSheetTitle = detrimentalAction?.actionSheetTitle
        ?: resources.getString(R.string.bypass_barcode_shopper_indicated_failure_title)
    val actionSheetBody = detrimentalAction?.actionSheetBody
        ?: resources.getString(R.string.bypass_barcode_shopper_indicated_failure_subtitle)
    val actionSheetButtonPrimary = detrimentalAction?.actionSheetButtonPrimary
        ?: resources.getString(R.string.bypass_barcode_shopper_indicated_failure_action_text)
    val actionSheetButtonSecondary = detrimentalAction?.actionSheetButtonSecondary
        ?: resources.getString(R.string.checkout_text_close)

    // The close button shows the secondary text and has no callback here; the primary button uses
    // the SECONDARY style and is the only one forwarding the tap.
    InformationSheet(
        title = Label(Text.value(actionSheetTitle)),
        description = Label(text = Text.value(actionSheetBody)),
        primaryLabel = Label(text = Text.value(actionSheetButtonPrimary)),
        style = Button.Style.SECONDARY,
        closeLabel = Label(text = Text.value(actionSheetButtonSecondary)),
        dismissOnPrimaryButton = false,
        primaryAction = {
            onBypassFallbackClicked.invoke()
        }
    ).show(this)
}
