/*
 * Builds the ValidationResult for a price edit. The price comes from the event, while
 * weight-or-quantity comes from the view state captured when the edit was received, and the
 * validated cost unit is attached.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.ext.parseDoubleSafely
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class PriceUpdateValidationMapper(
  private val event: ItemAddEvent.PriceUpdateEvent,
  private val state: ItemAddViewState,
  private val costUnit: CostUnit
) : Function<Pair<QuantifySuggestion, QuantifySuggestion>,
    Observable<out ItemAddResult>> {

  override fun apply(pair: Pair<QuantifySuggestion, QuantifySuggestion>):
      Observable<out ItemAddResult> {
    val (weightOrQuantitySuggestion, priceSuggestion) = pair
    // The result reads weight-or-quantity from the held view state, so it reports the same text
    // that was validated rather than any later value.
    return Observable.just(
      ItemAddResult.ValidationResult(
        price = event.price.parseDoubleSafely(),
        weightOrQuantity = state.currentWeightOrQuantityInput.parseDoubleSafely(),
        priceInput = event.price,
        weightOrQuantityInput = state.currentWeightOrQuantityInput,
        weightOrQuantityError = weightOrQuantitySuggestion,
        priceError = priceSuggestion,
        costUnit = costUnit
      )
    )
  }
}
