/*
 * Filter predicate that passes the ItemAdded scanner overlay status, by equality, and rejects
 * every other status.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.functions.Predicate

object ItemAddedPredicate : Predicate<ScannerOverlayStatus> {
    override fun test(status: ScannerOverlayStatus): Boolean = status == ScannerOverlayStatus.ItemAdded
}
