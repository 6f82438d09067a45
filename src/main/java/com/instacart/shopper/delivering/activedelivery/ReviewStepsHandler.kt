/*
 * Turns one read of the delivery screen details into a short stream of results for the active
 * delivery view model. handleReviewSteps takes only the first GetScreenDetailsResponse emitted,
 * and HandleReviewStepsMapper maps it against the previous state. The result is two update
 * results, plus a modal sheet result after them only when MoveItemReviewNotEmptyPredicate passes.
 * The sheet's primary button wraps HandleReviewStepsProcessInput built from the same vm, so
 * pressing it goes back into that view model, while dismissing it runs MoveItemSheetNoOpAction.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.delivering.impl.R
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.omega.transitioner.BatchId
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * deliveryId carries the order_delivery_id qualifier, so injection needs a Long bound under that
 * name.
 */
class ReviewStepsHandler(@Named("order_delivery_id")
                         val deliveryId: Long,
                         val batchId: BatchId) {

  /**
   * Refreshes the delivery's screen details and updates the delivery and its items to move; when
   * there are items to move, the "get started" sheet shows, and its button opens the move-items review.
   */
  fun handleReviewSteps(vm: ActiveDeliveryVM, oldVS: ActiveDeliveryState): Observable<Result> =
      vm.omega.stateRpcData(GetScreenDetailsResponse::class, true).take(1)
          .flatMap(HandleReviewStepsMapper(oldVS, vm))
          .flatMap { vs ->
            val update = Observable.just<Result>(Result.DeliveringOrderDeliveryUpdate(vs.deliveringOrderDelivery), Result.MoveItemDataUpdated(vs.moveItemDataAndThumbnails))
            // concatWith subscribes to the sheet only after both updates complete, so consumers
            // always get the delivery and move-item updates first. For example, a state whose
            // move-item review is empty yields exactly two results and no sheet.
            if (!MoveItemReviewNotEmptyPredicate.test(vs)) update else update.concatWith(Observable.just(Result.ModalSheetDelegate(
                SheetSpec.StandardSheet.InformationSheet(
                    title = ResourceText(R.string.ad_move_item_sheet_title),
                    description = ResourceText(R.string.ad_move_item_sheet_description),
                    artwork = ResourceImage(R.drawable.move_item_sheet_art),
                    primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                        SheetSpec.Button(ResourceText(R.string.ad_move_item_sheet_primary_btn), MoveItemSheetReviewMoveItemAction(HandleReviewStepsProcessInput(vm)), false),
                        ButtonType.Primary
                    ),
                    onDismissRequest = MoveItemSheetNoOpAction
                ).toSheetDelegate()
            )))
          }
}
