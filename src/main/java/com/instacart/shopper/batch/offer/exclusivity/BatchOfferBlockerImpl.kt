package com.instacart.shopper.batch.offer.exclusivity

import com.instacart.shopper.analytics.structured.StructuredMultiScanQuantifyAction
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputState
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputVM
import io.reactivex.rxjava3.functions.Function

/**
 * Handles a confirm tap on the multi-scan weight input screen: fires the confirm analytics
 * event, ignoring its errors, then continues with the picked item and the entered weight.
 */
class BatchOfferBlockerImpl(
  val workManager: Any
) : Function<Any, Any> {

  override fun apply(state: Any): Any {
    // Null when the content, spec or value is missing or is not a number; null is passed on as is.
    val weight = (state as MultiScanWeightInputState).content?.weightInputSpec?.value?.toDoubleOrNull()
    val viewModel = workManager as MultiScanWeightInputVM
    val analytics = viewModel.analytics

    // Analytics errors are swallowed so a failed event never blocks the confirm. The picked item
    // is read only after the event completes.
    val lockAndSaveWeight = analytics.fireMultiScanQuantifyEvent(
      StructuredMultiScanQuantifyAction.CONFIRM_BUTTON_TAPPED,
      emptyList(),
      true
    )
      .onErrorComplete()
      .andThen(
        viewModel.pickedItemRepo.pickedItem()
          .flatMap { pickedItem -> viewModel.onConfirmButtonClick(pickedItem, weight) }
          .toObservable()
      )

    return lockAndSaveWeight
  }
}
