package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes the item-added status, which the scanner overlay shows only for a moment.
 */
internal class ScreenLoadStatusFilter : Predicate<ScannerOverlayStatus> {
    override fun test(status: ScannerOverlayStatus): Boolean = status == ScannerOverlayStatus.ItemAdded
}
