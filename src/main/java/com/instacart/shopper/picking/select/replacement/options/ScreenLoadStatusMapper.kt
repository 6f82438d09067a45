package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.functions.Function

/**
 * After the item-added status, the overlay goes back to offering the item search.
 */
internal class ScreenLoadStatusMapper : Function<ScannerOverlayStatus, ScannerOverlayStatus> {
    override fun apply(status: ScannerOverlayStatus): ScannerOverlayStatus = ScannerOverlayStatus.SearchItem
}
