/*
 * Pairs the replacement-options flow with the current scanned items, producing exactly the input
 * shape that AutoProceedPredicate tests against the scan limit.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.dao.picking.SelectedReplacementOption
import io.reactivex.rxjava3.functions.BiFunction

import kotlin.Pair

/**
 * BiFunction that pairs the replacement options flow with the scanned items.
 */
internal object FlowAndScannedItemsCombiner : BiFunction<
        SelectReplacementOptionsFlow,
        List<SelectedReplacementOption>,
        Pair<SelectReplacementOptionsFlow, List<SelectedReplacementOption>>> {
    /**
     * Order matters: the flow goes first and the list second, matching how the predicate reads
     * t.first and t.second.
     */
    override fun apply(
        t1: SelectReplacementOptionsFlow,
        t2: List<SelectedReplacementOption>
    ): Pair<SelectReplacementOptionsFlow, List<SelectedReplacementOption>> = t1 to t2
}
