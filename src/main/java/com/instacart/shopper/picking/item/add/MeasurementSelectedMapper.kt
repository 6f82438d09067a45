/*
 * Handles the shopper choosing a cost-unit pill. It either clears the unit input, or validates the
 * current inputs against the newly chosen unit and turns the suggestions into a PillSelectedResult
 * through PillSelectedMapper.
 */
package com.instacart.shopper.picking.item.add

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class MeasurementSelectedMapper(
  private val vm: ItemAddVM
) : Function<Pair<ItemAddEvent.PillSelectedEvent, ItemAddViewState>,
    Observable<out ItemAddResult>> {
  override fun apply(
    pair: Pair<ItemAddEvent.PillSelectedEvent, ItemAddViewState>
  ): Observable<out ItemAddResult> {
    val (event, viewState) = pair
    // A decimal quantity doesn't fit a per-each unit, so the input is cleared instead
    if (!vm.itemAddComposeMigrationRoulette.useComposeUI() &&
      isEach(event.costUnit) &&
      "^\\d+\\.\\d+".toRegex().matches(event.weightOrQuantity)
    ) {
      return Observable.just(ItemAddResult.ClearUnitInput(event.costUnit))
    }

    // The Compose UI reads the text stored per unit in the view state, or empty if that unit has
    // none yet. The older UI uses the text sent with the event.
    val weightOrQuantityInput = if (vm.itemAddComposeMigrationRoulette.useComposeUI()) {
      viewState.weightOrQuantityInputs[event.costUnit].orEmpty()
    } else {
      event.weightOrQuantity
    }
    val priceInput = event.price

    return vm.validateInput(event.costUnit, viewState, weightOrQuantityInput, priceInput)
        .flatMapObservable(PillSelectedMapper(event))
  }
}
