/*
 * Builds the information sheet shown when the footer is clicked, and logs that the return sheet
 * was displayed before returning it. The primary button, the close button and the dismiss request
 * each get their own handler. The two button handlers hold the view model. The sheet goes through
 * toSheetDelegate so the result can carry it.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec.Button
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.InformationSheet
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.InformationSheet.InformationButton
import com.instacart.shopper.delivering.customer.mia.impl.R
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import io.reactivex.rxjava3.functions.Function

class CustomerMiaFooterSheetMapper(private val viewModel: CustomerMiaVM) :
    Function<CustomerMiaState, CustomerMiaResult.FooterClicked> {
    override fun apply(state: CustomerMiaState): CustomerMiaResult.FooterClicked {
        // Logged once per mapping, and the click mapper maps a single state, so it fires once per
        // footer click.
        viewModel.customerMiaAnalytics.legacyReturnSheet(displayed = true, dismissed = false, confirmed = false)
        return CustomerMiaResult.FooterClicked(
            InformationSheet(
                title = ResourceText(R.string.customer_mia_sheet_title),
                description = ResourceText(R.string.customer_mia_sheet_description),
                primaryButton = InformationButton(
                    button = Button(
                        text = ResourceText(R.string.customer_mia_sheet_primary),
                        onClick = CustomerMiaFooterPrimaryAction(viewModel),
                        loading = false
                    ),
                    type = ButtonType.Primary
                ),
                closeButton = InformationButton(
                    button = Button(
                        text = ResourceText(R.string.customer_mia_sheet_secondary),
                        onClick = CustomerMiaFooterSecondaryAction(viewModel),
                        loading = false
                    )
                ),
                onDismissRequest = CustomerMiaFooterDismiss
            ).toSheetDelegate()
        )
    }
}
