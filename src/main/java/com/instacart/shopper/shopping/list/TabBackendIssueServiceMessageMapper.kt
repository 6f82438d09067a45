/*
 * Builds the contact care information sheet for a backend issue message, converts it into a sheet
 * delegate and emits it as one modal sheet result. The sheet's button sends new events back to the
 * view model.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.shopping.list.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TabBackendIssueServiceMessageMapper(
    private val viewModel: ShoppingListViewModel,
) : Function<ShoppingListEvent.TabBackendIssueServiceMessageEvent, Observable<ShoppingListResult>> {
    override fun apply(event: ShoppingListEvent.TabBackendIssueServiceMessageEvent): Observable<ShoppingListResult> {
        // The button title reuses the sheet title string. Pressing the button first sends the help
        // center event and then dismisses the modal sheet, in that order. Closing the sheet by
        // other means goes through ContactCareInfoSheetCallback.
        val informationSheet = SheetSpec.StandardSheet.InformationSheet(
            title = ResourceText(R.string.contact_care_info_sheet_title),
            description = ResourceText(R.string.contact_care_info_sheet_description),
            image = ResourceImage(R.drawable.contact_care_illustration),
            button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                button = SheetSpec.Button(
                    title = ResourceText(R.string.contact_care_info_sheet_title),
                    action = {
                        viewModel.processInput(ShoppingListEvent.TabContactHelpCenterEvent())
                        viewModel.processInput(ShoppingListEvent.DismissModalSheet())
                    },
                    false
                )
            ),
            onDismiss = ContactCareInfoSheetCallback,
        )

        // The sheet is wrapped with toSheetDelegate so the modal sheet result can carry it.
        val sheetSpec = informationSheet.toSheetDelegate()
        // Emits exactly one result and then completes.
        return Observable.just(ShoppingListResult.ModalSheet(sheetSpec))
    }
}
