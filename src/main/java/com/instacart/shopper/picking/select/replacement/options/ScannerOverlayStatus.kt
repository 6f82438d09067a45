/*
 * Lists the three scanner overlay states: searching for an item, loading, and item added.
 */
package com.instacart.shopper.picking.select.replacement.options

sealed class ScannerOverlayStatus {
    data object SearchItem : ScannerOverlayStatus()
    data object Loading : ScannerOverlayStatus()
    data object ItemAdded : ScannerOverlayStatus()
}
