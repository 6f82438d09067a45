/*
 * Handles the search-item click without reading the event. It runs the search-click state function
 * on the current view state through the view model.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnSearchItemClickFunction(private val vm: ItemScanActivityVM) : Function<ItemScanEvent.SearchItemClickEvent, Observable<ItemScanResult>> {

    override fun apply(t: ItemScanEvent.SearchItemClickEvent): Observable<ItemScanResult> = vm.withViewState(OnSearchItemClickStateFunction(vm = vm))
}
