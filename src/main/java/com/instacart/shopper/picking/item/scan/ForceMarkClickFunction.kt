/*
 * Passes a force-mark tap to ForcemarkFlowHandler, which receives the current view state through
 * vm.withViewState. The event's contents are not used.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ForceMarkClickFunction(private val vm: ItemScanActivityVM) : Function<ItemScanEvent.ForceMarkClickEvent, ObservableSource<out ItemScanResult>> {
    override fun apply(event: ItemScanEvent.ForceMarkClickEvent): ObservableSource<out ItemScanResult> {
        return vm.withViewState(ForcemarkFlowHandler(vm))
    }
}
