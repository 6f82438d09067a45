/*
 * On a scan pipeline error, pushes SearchItem into the view model's scanner overlay status
 * subject.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.functions.Consumer

internal class ShowSearchItemOnError(
    private val vm: SelectReplacementOptionsVM
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        vm.scannerOverlayStatusSubject.accept(ScannerOverlayStatus.SearchItem)
    }
}
