/*
 * Decides, for each quantity or weight update paired with the current view state, whether the
 * partial replacement indicator is shown. It also decides whether the partial replacement
 * education sheet opens. Any path that cannot show the indicator emits a single information result
 * with a null spec, which clears it. Otherwise it zips the use case's check with a lookup of
 * whether the education for this screen was completed. It then emits the information result,
 * followed by a modal sheet when the education is still unseen.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.picking.ui.components.toPickingItemWarningMessageSpec

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Singles

internal class PartialReplacementIndicatorsStep(
    private val vm: ItemQuantifyVM
) : Function<Pair<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState>, Observable<QuantifyResult>> {

  override fun apply(pair: Pair<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState>): Observable<QuantifyResult> {
    val (update, state) = pair

    val defaultObservable = Observable.just<QuantifyResult>(
        QuantifyResult.PartialReplacementInformationResult(partialReplacementInformationSpec = null)
    )

    // A missing order item or picked item skips both lookups and clears the indicator.
    val orderItem = state.orderItem ?: return defaultObservable
    val item = state.pickedItem ?: return defaultObservable

    // -1 marks a quantity or weight that has not been entered
    return Singles.zip(
        vm.partialReplacementDisplayUseCase.shouldShowPartialReplacement(
            orderItem = orderItem,
            pickedItem = item,
            pickedQuantity = update.quantity.takeIf { it != -1 }?.toDouble(),
            pickedWeight = update.weight.takeIf { it != -1.0 }
        ),
        vm.orientationCompletedRepoApi.getCompletedOrientation(
            identifier = "item_quantify_partial_replacement"
        )
    ).flatMapObservable { (isValid, hasSeenEducation) ->
      if (!isValid) return@flatMapObservable defaultObservable

      // The message is null when any link of the partial replacement config chain is null, so a
      // valid case can still emit a null spec.
      val message =
          orderItem.partialReplacementFlow?.config?.quantifyInformation?.toPickingItemWarningMessageSpec(
              transformer = vm.idsTransformer
          )
      // The information result goes in first so the indicator updates before the sheet opens.
      val results = mutableListOf<QuantifyResult>()
      results.add(QuantifyResult.PartialReplacementInformationResult(partialReplacementInformationSpec = message))

      if (!hasSeenEducation) {
        results.add(QuantifyResult.ModalSheet(
          sheetDelegate = PartialReplacementSheetDelegate {
            vm.processInput(QuantifyEvent.DismissPartialReplacementEducation())
          }
        ))
      }

      Observable.fromIterable(results)
    }
  }
}
