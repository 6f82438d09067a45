/*
 * Passes a pair of validation suggestions only when neither the weight-or-quantity nor the price
 * suggestion has a message, so a filtered stream continues only when both are free of messages.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.picking.item.quantify.hasMessage
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import io.reactivex.rxjava3.functions.Predicate
import kotlin.Pair

internal object SubmitClickedPredicate : Predicate<Pair<QuantifySuggestion, QuantifySuggestion>> {

  override fun test(pair: Pair<QuantifySuggestion, QuantifySuggestion>): Boolean {
    val (weightOrQuantitySuggestion, priceSuggestion) = pair
    return !weightOrQuantitySuggestion.hasMessage() && !priceSuggestion.hasMessage()
  }
}
