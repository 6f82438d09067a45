/*
 * Builds the move-item-done information sheet for a state that has a delivering order delivery,
 * and emits it as a single ModalSheetDelegate result. The sheet's description names the customer.
 * Its primary button sends Event.MoveItemSheetButtonClicked back into the view model through
 * MoveItemDoneInputHandler, and MoveItemSheetButtonMapper then turns that event into navigation to
 * the gather-bags route.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.delivering.impl.R
import com.instacart.shopper.delivering.state.rpc.customerNameWithLastInitial
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class MoveItemConfirmFlatMapper(
    private val vm: ActiveDeliveryVM
) : Function<ActiveDeliveryState, ObservableSource<out Result>> {

    override fun apply(t: ActiveDeliveryState): ObservableSource<out Result> {
        // Throws if deliveringOrderDelivery is null, so this mapper must only receive states where
        // it is set.
        val deliveringOrderDelivery = t.deliveringOrderDelivery!!
        // A missing name becomes an empty string, so the description's format argument is never
        // null.
        val customerName = deliveringOrderDelivery.customerNameWithLastInitial ?: ""
        val handleUserInput = MoveItemDoneInputHandler(
            vm = vm
        )
        // Dismissing the sheet does nothing; only the primary button raises an event.
        val sheet = SheetSpec.StandardSheet.InformationSheet(
            title = ResourceText(R.string.ad_move_item_done_sheet_title),
            description = ResourceTextWithFormatArgs(
                R.string.ad_move_item_done_sheet_description,
                listOf(customerName)
            ),
            artwork = ResourceImage(R.drawable.move_item_done_sheet_art),
            primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                SheetSpec.Button(
                    ResourceText(R.string.ad_move_item_done_sheet_primary_btn),
                    { handleUserInput(Event.MoveItemSheetButtonClicked()) },
                    false
                ),
                ButtonType.Primary
            ),
            onDismissRequest = { }
        )
        return Observable.just(
            Result.ModalSheetDelegate(
                modalSheetDelegate = sheet.toSheetDelegate()
            )
        )
    }
}
