/*
 * Turns an edit that carries both price and weight-or-quantity text into validation results for
 * the selected cost unit. With no cost unit it only tracks the skip; otherwise the view model
 * validates and InputUpdateValidationMapper turns the suggestions into a result.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.picking.item.add.analytics.ValidationSkippedNoCostUnitEventType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class InputUpdateMapper(
  map: Observable<*>,
  private val vm: ItemAddVM
) : Function<Pair<ItemAddEvent.InputUpdateEvent, ItemAddViewState>, Observable<out ItemAddResult>> {

  override fun apply(
    pair: Pair<ItemAddEvent.InputUpdateEvent, ItemAddViewState>
  ): Observable<out ItemAddResult> {
    val (event, viewState) = pair

    val costUnit = viewState.selectedCostUnit
    if (costUnit == null) {
      vm.analytics.trackValidationSkippedNoCostUnit(
        batchId = vm.batchId.value,
        deliveryId = vm.deliveryId,
        eventType = ValidationSkippedNoCostUnitEventType.INPUT_UPDATE
      )
      // Returning empty rather than an error keeps the surrounding stream running, and this event
      // yields no result.
      return Observable.empty()
    } else {
      // Both texts come from the event here, while the price and weight-or-quantity mappers take
      // one of them from the view state.
      return vm.validateInput(costUnit, viewState, event.weightOrQuantity, event.price)
        .flatMapObservable(InputUpdateValidationMapper(event, costUnit))
    }
  }
}
