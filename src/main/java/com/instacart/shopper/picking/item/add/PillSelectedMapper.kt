/*
 * Wraps the weight-or-quantity and price suggestions for a pill selection into one
 * PillSelectedResult for the chosen cost unit. Unlike the validation mappers, it carries no input
 * text or parsed numbers.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class PillSelectedMapper(
  private val event: ItemAddEvent.PillSelectedEvent
) : Function<Pair<QuantifySuggestion, QuantifySuggestion>, Observable<out ItemAddResult>> {
  override fun apply(
    pair: Pair<QuantifySuggestion, QuantifySuggestion>
  ): Observable<out ItemAddResult> {
    val (weightOrQuantitySuggestion, priceSuggestion) = pair
    return Observable.just(
      ItemAddResult.PillSelectedResult(
        costUnit = event.costUnit,
        weightOrQuantityError = weightOrQuantitySuggestion,
        priceError = priceSuggestion
      )
    )
  }
}
