/*
 * Copies each translation result into the held partial load state's
 * deliveryInstructionsTranslation field, leaving every other field as it was.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.translation.TranslationRepo
import io.reactivex.rxjava3.functions.Function

class ScreenLoadTranslationState(
  private val partialLoadState: PartialLoadState
) : Function<TranslationRepo.TranslationResult, PartialLoadState> {
  override fun apply(t: TranslationRepo.TranslationResult): PartialLoadState {
    return partialLoadState.copy(
      deliveryInstructionsTranslation = t
    )
  }
}
