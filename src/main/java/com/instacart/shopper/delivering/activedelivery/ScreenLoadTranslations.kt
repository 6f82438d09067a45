/*
 * Emits the partial load state with the delivery-instructions translation. It first starts a
 * download of that translation, then follows translation updates for the same text.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivering.activedelivery.ext.deliveryInstructionsToString
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadTranslations(
  private val vm: ActiveDeliveryVM
) : Function<PartialLoadState, Observable<PartialLoadState>> {
  override fun apply(t: PartialLoadState): Observable<PartialLoadState> {
    val delivery = t.deliveringOrderDelivery
    val deliveryInstructions = delivery
      .deliveringAddress
      ?.deliveryInstructions
    // A missing address or missing instructions give an empty string, so the list always has
    // exactly one entry.
    val deliveryInstructionsString = deliveryInstructions
      ?.let(::deliveryInstructionsToString)
      .orEmpty()

    return vm.translationRepo.observeTranslations(
      listOf(deliveryInstructionsString),
      true
    ).startWith(
      vm.translationRepo.downloadTranslation(
        listOf(deliveryInstructionsString),
        true
      )
    ).map(ScreenLoadTranslationState(t))
  }
}
