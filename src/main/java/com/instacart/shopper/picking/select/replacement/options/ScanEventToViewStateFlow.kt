/*
 * Handles each barcode-scanned event by reading the view state and running ScanStateMapper against
 * it.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ScanEventToViewStateFlow(
    private val vm: SelectReplacementOptionsVM
) : Function<
        SelectReplacementOptionsEvent.BarcodeScanned,
        Observable<SelectReplacementOptionsResult>
        > {
    override fun apply(t: SelectReplacementOptionsEvent.BarcodeScanned): Observable<SelectReplacementOptionsResult> {
        // take(1) uses a single state snapshot per scan, so later state changes do not re-run the
        // scan handling.
        return vm.viewState.take(1).flatMap(
            ScanStateMapper(
                t,
                vm
            )
        )
    }
}
