/*
 * On subscription to the scan pipeline, pushes Loading into the view model's scanner overlay
 * status subject.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ShowLoadingOverlay(
    private val vm: SelectReplacementOptionsVM
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        vm.scannerOverlayStatusSubject.accept(ScannerOverlayStatus.Loading)
    }
}
