/*
 * Answers an update-replacement event with a modal action sheet offering three choices: choose a
 * different replacement, update the amount, or refund. Each choice is wired to an action object
 * that posts the matching event back into vm. The close button and a dismiss request both post
 * DismissModal.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.picking.item.details.impl.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class UpdateReplacementEventMapper(private val vm: ItemDetailsVM) : Function<Any, Observable<ItemDetailsResult>> {
    override fun apply(t: Any): Observable<ItemDetailsResult> {
        // Any other event type throws ClassCastException here; the event's fields are never read.
        t as ItemDetailsEvent.UpdateReplacementEvent
        val actionSheet = SheetSpec.StandardSheet.ActionSheet(
            actions = listOf(
                SheetSpec.Action(
                    ResourceText(R.string.choose_different_replacement),
                    onClick = ChooseDifferentReplacementAction(vm)
                ),
                SheetSpec.Action(
                    ResourceText(R.string.update_replacement_amount),
                    onClick = UpdateReplacementAmountAction(vm)
                ),
                SheetSpec.Action(
                    ResourceText(R.string.refund_replacement),
                    onClick = RefundReplacementAction(vm)
                )
            ),
            secondaryButton = SheetSpec.Button(
                ResourceText(com.instacart.shopper.core.utils.android.R.string.text_close),
                DismissReplacementAction(vm),
                false
            ),
            onDismissRequest = DismissReplacementAction(vm)
        ).toSheetDelegate()
        // toSheetDelegate wraps the sheet, and the result is emitted once as a ModalSheet result.
        return Observable.just(ItemDetailsResult.ModalSheet(actionSheet))
    }
}
