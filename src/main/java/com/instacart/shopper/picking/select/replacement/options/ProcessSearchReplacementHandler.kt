/*
 * Takes a processed replacement paired with its delivery context and hands both to the view
 * model's result handling, tagging the item as found through search. The flow event name and
 * scan-blocking flag are fixed at construction and passed through unchanged on every call, so one
 * handler instance serves a single flow configuration.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import com.instacart.shopper.picking.flows.navigation.core.ProcessReplacementResult
import com.instacart.shopper.unfound.flow.analytics.ItemFoundSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ProcessSearchReplacementHandler(
    private val vm: SelectReplacementOptionsVM,
    private val flowEventName: String,
    private val shouldBlockScanningOriginalItem: Boolean
) :
    Function<Pair<ProcessReplacementResult, DeliveryContext>, ObservableSource<SelectReplacementOptionsResult>> {

    override fun apply(
        pair: Pair<ProcessReplacementResult, DeliveryContext>
    ): Observable<SelectReplacementOptionsResult> {
        // The order matches ProcessSearchReplacementPair: processing result first, delivery
        // context second.
        val (processed, deliveryContext) = pair
        return vm.handleReplacementResult(
            processed,
            ItemFoundSource.SEARCH,
            flowEventName,
            shouldBlockScanningOriginalItem,
            deliveryContext
        )
    }
}
