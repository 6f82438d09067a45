/*
 * Mapper that ignores its input and always returns SearchItem for any scanner overlay status.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.functions.Function

object SearchItemFunction : Function<ScannerOverlayStatus, ScannerOverlayStatus> {
    override fun apply(status: ScannerOverlayStatus): ScannerOverlayStatus = ScannerOverlayStatus.SearchItem
}
