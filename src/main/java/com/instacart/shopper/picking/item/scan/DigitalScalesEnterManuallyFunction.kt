/*
 * Handles the enter-manually choice on the digital-scales sheet. It tracks a skip-barcode-scan
 * event built from the current state, then emits one effect that carries that whole view state.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class DigitalScalesEnterManuallyFunction(private val vm: ItemScanActivityVM):Function<ItemScanEvent.DigitalScalesEnterManuallyEvent, ObservableSource<out ItemScanResult>> {
    override fun apply(event: ItemScanEvent.DigitalScalesEnterManuallyEvent): ObservableSource<out ItemScanResult> {
        return vm.withViewState { state ->
            vm.analytics.analyticsApi.track(ItemScanAnalyticsImpl.event(
                map = state.batchAnalyticsProperties,
                orderItem = state.orderItem,
                item = null,
                barcode = null,
                eventName = "item_scanner.cant_skip_checkout_info_sheet_skip_barcode_scan"))
            // The state is captured as read when the event arrives. The Observable emits this
            // single effect and completes.
            Observable.just(ItemScanResult.Effect(ItemScanViewEffect.DigitalScalesEnterManuallyEffect(state)))
        }
    }
}
