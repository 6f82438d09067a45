/*
 * Final step of the scan pipeline: unpacks the replacement result and delivery context built by
 * FindDeliveryAndBuildScan and hands them to the view model's handleReplacementResult.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import com.instacart.shopper.picking.flows.navigation.core.ProcessReplacementResult
import com.instacart.shopper.unfound.flow.analytics.ItemFoundSource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

internal class HandleScanResult(
    private val vm: SelectReplacementOptionsVM,
    private val analyticsEventName: String,
    private val shouldBlockScanningOriginalItem: Boolean
) : Function<Pair<ProcessReplacementResult, DeliveryContext>, Observable<SelectReplacementOptionsResult>> {
    override fun apply(t: Pair<ProcessReplacementResult, DeliveryContext>): Observable<SelectReplacementOptionsResult> {
        val processReplacementResult = t.first
        val deliveryContext = t.second

        // The item source is fixed to SCAN here, while the event name and original-item blocking
        // flag come from the view state that ScanStateMapper read.
        return vm.handleReplacementResult(
            processReplacementResult,
            ItemFoundSource.SCAN,
            analyticsEventName,
            shouldBlockScanningOriginalItem,
            deliveryContext
        )
    }
}
