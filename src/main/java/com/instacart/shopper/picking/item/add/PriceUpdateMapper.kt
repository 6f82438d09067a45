/*
 * Validates a price edit against the selected cost unit, pairing the new price text with the
 * weight-or-quantity text already in the view state. The suggestions then go through
 * PriceUpdateValidationMapper.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.picking.item.add.analytics.ValidationSkippedNoCostUnitEventType
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import io.reactivex.rxjava3.core.Observable

internal class PriceUpdateMapper(
  map: Observable<*>,
  private val vm: ItemAddVM
) : Function<Pair<ItemAddEvent.PriceUpdateEvent, ItemAddViewState>,
    Observable<out ItemAddResult>> {

  override fun apply(
    pair: Pair<ItemAddEvent.PriceUpdateEvent, ItemAddViewState>
  ): Observable<out ItemAddResult> {
    val (event, viewState) = pair

    val costUnit = viewState.selectedCostUnit
    // With no cost unit selected nothing can be validated, so only the skip is tracked and the
    // empty observable gives no result for this edit.
    if (costUnit == null) {
      vm.analytics.trackValidationSkippedNoCostUnit(
        batchId = vm.batchId.value,
        deliveryId = vm.deliveryId,
        eventType = ValidationSkippedNoCostUnitEventType.PRICE_UPDATE
      )
      return Observable.empty()
    } else {
      return vm.validateInput(costUnit, viewState, viewState.currentWeightOrQuantityInput, event.price)
        .flatMapObservable(PriceUpdateValidationMapper(event, viewState, costUnit))
    }
  }
}
