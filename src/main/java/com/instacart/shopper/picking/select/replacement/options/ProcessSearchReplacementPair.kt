/*
 * Combines a replacement processing result and a delivery context into one pair, result first, so
 * a two-source RxJava combining step can feed ProcessSearchReplacementHandler a single value.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import com.instacart.shopper.picking.flows.navigation.core.ProcessReplacementResult
import io.reactivex.rxjava3.functions.BiFunction

internal object ProcessSearchReplacementPair : BiFunction<
        ProcessReplacementResult,
        DeliveryContext,
        Pair<ProcessReplacementResult, DeliveryContext>> {

    override fun apply(
        processed: ProcessReplacementResult,
        deliveryContext: DeliveryContext
    ): Pair<ProcessReplacementResult, DeliveryContext> {
        return Pair(processed, deliveryContext)
    }
}
