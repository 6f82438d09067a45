/*
 * Joins an update event and a view state into the Pair that QuantityWeightUpdateMapper reads, with
 * the event as first and the state as second.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.BiFunction

internal object QuantityWeightUpdatePairer :
    BiFunction<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState, Pair<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState>> {
    override fun apply(
        event: QuantifyEvent.QuantityWeightUpdate,
        vs: QuantifyViewState
    ): Pair<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState> {
        return Pair(event, vs)
    }
}
