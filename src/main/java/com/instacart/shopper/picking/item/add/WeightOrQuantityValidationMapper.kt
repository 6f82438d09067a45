/*
 * Builds the ValidationResult for a weight-or-quantity edit. That text comes from the event and
 * the price text from the view state captured when the edit arrived, with the validated cost unit
 * attached.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.ext.parseDoubleSafely
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class WeightOrQuantityValidationMapper(
  private val state: ItemAddViewState,
  private val event: ItemAddEvent.WeightOrQuantityUpdateEvent,
  private val costUnit: CostUnit
) : Function<Pair<QuantifySuggestion, QuantifySuggestion>,
    Observable<out ItemAddResult>> {

  override fun apply(pair: Pair<QuantifySuggestion, QuantifySuggestion>):
      Observable<out ItemAddResult> {
    val (weightOrQuantitySuggestion, priceSuggestion) = pair
    // Parsed numbers and raw strings come from the same sources that were validated, so the result
    // and its error suggestions describe one consistent input.
    return Observable.just(
      ItemAddResult.ValidationResult(
        price = state.priceInput.parseDoubleSafely(),
        weightOrQuantity = event.weightOrQuantity.parseDoubleSafely(),
        priceInput = state.priceInput,
        weightOrQuantityInput = event.weightOrQuantity,
        weightOrQuantityError = weightOrQuantitySuggestion,
        priceError = priceSuggestion,
        costUnit = costUnit
      )
    )
  }
}
