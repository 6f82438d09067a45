/*
 * Builds the sheet for contacting dispatch in one of two layouts chosen by the variant: a
 * confirmation sheet with two text buttons, or an information sheet with artwork. In both layouts
 * primaryClick and secondaryClick are bound to the buttons, and onDismiss is passed through
 * unchanged as the dismiss request, so it may be null. The result is a SheetDelegate, the type
 * showContactDispatchSheet takes to put the sheet on screen. The Confirmation and Information
 * layouts differ only in the builder calls inside each branch.
 */
package com.instacart.shopper.firstpartydelivery

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.first.party.delivery.R
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage

/**
 * The when has no else branch, so adding a value to ContactDispatchSheetVariant will not compile
 * until a matching branch is added here.
 */
internal fun createContactDispatchSheet(
    variant: ContactDispatchSheetVariant,
    primaryClick: () -> Unit,
    secondaryClick: () -> Unit,
    onDismiss: (() -> Unit)?
): SheetDelegate =
    when (variant) {
        // Confirmation: the primary call-to-action runs primaryClick and the secondary one runs
        // secondaryClick, in the order the Primary buttons block takes them.
        ContactDispatchSheetVariant.Confirmation ->
            SheetSpec.StandardSheet.ConfirmationSheet(
                title = ResourceText(R.string.contact_dispatch_sheet_title),
                description = ResourceText(R.string.contact_dispatch_sheet_body),
                buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                    primaryButton = SheetSpec.Button(ResourceText(R.string.contact_dispatch_sheet_primary_cta), primaryClick, false),
                    secondaryButton = SheetSpec.Button(ResourceText(R.string.contact_dispatch_sheet_secondary_cta), secondaryClick, false)
                ),
                onDismissRequest = onDismiss
            ).toSheetDelegate()

        // Information: "go back" runs secondaryClick, and the Primary-styled button labelled with
        // the sheet title runs primaryClick.
        ContactDispatchSheetVariant.Information ->
            SheetSpec.StandardSheet.InformationSheet(
                title = ResourceText(R.string.contact_dispatch_information_sheet_title),
                description = ResourceText(R.string.contact_dispatch_information_sheet_body),
                artwork = ResourceImage(R.drawable.get_help),
                primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                    button = SheetSpec.Button(ResourceText(com.instacart.shopper.core.utils.android.R.string.go_back), secondaryClick, false)
                ),
                closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                    button = SheetSpec.Button(ResourceText(R.string.contact_dispatch_information_sheet_title), primaryClick, false),
                    type = ButtonType.Primary
                ),
                onDismissRequest = onDismiss
            ).toSheetDelegate()
    }
