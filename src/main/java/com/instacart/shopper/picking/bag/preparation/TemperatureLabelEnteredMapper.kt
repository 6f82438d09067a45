/*
 * Applies an entered label quantity to the current bag label counts. The view state passes through
 * LegacyDataFilter, and only the first result is used. The draft quantities are preferred over the
 * saved ones, and TemperatureLabelEnteredResult adds the event's type and number to them.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.picking.bagstaging.BagLabelQuantity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TemperatureLabelEnteredMapper(
    private val vm: BagPreparationVM,
) : Function<BagPreparationEvent.TemperatureLabelEntered, Observable<BagPreparationResult>> {
    override fun apply(t: BagPreparationEvent.TemperatureLabelEntered): Observable<BagPreparationResult> {
        // If both the draft and the saved quantities are null, mapOptional drops the value and the
        // stream completes with no result.
        return vm.viewState
            .flatMap(LegacyDataFilter())
            .take(1)
            .mapOptional { java.util.Optional.ofNullable(it.draftBagLabelQuantities ?: it.savedBagLabelQuantities) }
            .map(TemperatureLabelEnteredResult(t))
    }
}

class TemperatureLabelEnteredResult(
  private val event: BagPreparationEvent.TemperatureLabelEntered,
) : io.reactivex.rxjava3.functions.Function<BagLabelQuantity.TemperatureRegulated, BagPreparationResult> {
  override fun apply(t: BagLabelQuantity.TemperatureRegulated): BagPreparationResult {
    // The event's type and number are passed to add, and its return value is wrapped as the new
    // quantities.
    return BagPreparationResult.LabelQuantityEntered(
      t.add(event.type, event.number)
    )
  }
}
