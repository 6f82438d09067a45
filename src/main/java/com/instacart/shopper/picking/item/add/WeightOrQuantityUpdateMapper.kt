/*
 * Validates a weight-or-quantity edit against the selected cost unit, pairing the new text with
 * the price already held in the view state. The suggestions then go through
 * WeightOrQuantityValidationMapper.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.picking.item.add.analytics.ValidationSkippedNoCostUnitEventType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class WeightOrQuantityUpdateMapper(
  map: Observable<*>,
  private val vm: ItemAddVM
) : Function<Pair<ItemAddEvent.WeightOrQuantityUpdateEvent, ItemAddViewState>,
    Observable<out ItemAddResult>> {

  override fun apply(
    pair: Pair<ItemAddEvent.WeightOrQuantityUpdateEvent, ItemAddViewState>
  ): Observable<out ItemAddResult> {
    val (event, viewState) = pair
    val costUnit = viewState.selectedCostUnit
    // Without a selected cost unit, the edit is only tracked as a skipped validation and produces
    // no result.
    if (costUnit == null) {
      vm.analytics.trackValidationSkippedNoCostUnit(
        batchId = vm.batchId.value,
        deliveryId = vm.deliveryId,
        eventType = ValidationSkippedNoCostUnitEventType.WEIGHT_QUANTITY_UPDATE
      )
      return Observable.empty()
    } else {
      return vm.validateInput(costUnit, viewState, event.weightOrQuantity, viewState.priceInput)
        .flatMapObservable(WeightOrQuantityValidationMapper(viewState, event, costUnit))
    }
  }
}
