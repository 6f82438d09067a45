/*
 * Wraps a handler from view state to result stream as an Rx Function, so it can be passed to
 * operators such as flatMap or switchMap.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ViewStateMapper(
    val handler: (ItemScanViewState) -> Observable<ItemScanResult>
) : Function<ItemScanViewState, ObservableSource<ItemScanResult>> {

    override fun apply(state: ItemScanViewState): ObservableSource<ItemScanResult> = handler(state)
}
