/*
 * Handles the replacement-or-refund event without reading its contents. It runs the
 * replacement-or-refund state function against the current view state through the view model.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnReplacementOrRefundFunction(private val vm: ItemScanActivityVM) : Function<ItemScanEvent.ReplacementOrRefund, Observable<ItemScanResult>> {

    override fun apply(t: ItemScanEvent.ReplacementOrRefund): Observable<ItemScanResult> = vm.withViewState(OnReplacementOrRefundStateFunction(vm = vm))
}
