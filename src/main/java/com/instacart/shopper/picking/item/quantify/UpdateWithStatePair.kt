/*
 * Combines an update with a view state into one Pair, the input PartialReplacementIndicatorsStep
 * takes.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.BiFunction

internal object UpdateWithStatePair : BiFunction<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState, Pair<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState>> {

  override fun apply(
    update: QuantifyEvent.QuantityWeightUpdate,
    state: QuantifyViewState
  ) = update to state
}
