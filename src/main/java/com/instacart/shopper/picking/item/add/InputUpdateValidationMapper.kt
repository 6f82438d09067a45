/*
 * Builds the single ValidationResult for a combined input edit from the pair of validation
 * suggestions. Price and weight-or-quantity text both come from the event, and the result keeps
 * the cost unit the caller validated against.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.ext.parseDoubleSafely
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class InputUpdateValidationMapper(
  private val event: ItemAddEvent.InputUpdateEvent,
  private val costUnit: CostUnit
) : Function<Pair<QuantifySuggestion, QuantifySuggestion>,
    Observable<out ItemAddResult>> {
  override fun apply(
    pair: Pair<QuantifySuggestion, QuantifySuggestion>
  ): Observable<out ItemAddResult> {
    val (weightOrQuantitySuggestion, priceSuggestion) = pair
    // The pair is ordered weight-or-quantity first, then price, and each raw string is kept beside
    // its parsed number.
    return Observable.just(
      ItemAddResult.ValidationResult(
        price = event.price.parseDoubleSafely(),
        weightOrQuantity = event.weightOrQuantity.parseDoubleSafely(),
        priceInput = event.price,
        weightOrQuantityInput = event.weightOrQuantity,
        weightOrQuantityError = weightOrQuantitySuggestion,
        priceError = priceSuggestion,
        costUnit = costUnit
      )
    )
  }
}
