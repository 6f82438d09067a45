package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow

import io.reactivex.rxjava3.functions.BiFunction

import kotlin.Pair

/**
 * BiFunction that pairs the replacement options flow with the scanned items.
 */
internal object FlowAndScannedItemsCombiner : BiFunction<
        SelectReplacementOptionsFlow,
        List<ScannedItem>,
        Pair<SelectReplacementOptionsFlow, List<ScannedItem>>> {
    /**
     * Pairs the inputs without checks: the flow settings come first and the scanned list second,
     * the order AutoProceedPredicate reads.
     */
    override fun apply(
        t1: SelectReplacementOptionsFlow,
        t2: List<ScannedItem>
    ): Pair<SelectReplacementOptionsFlow, List<ScannedItem>> = t1 to t2
}
