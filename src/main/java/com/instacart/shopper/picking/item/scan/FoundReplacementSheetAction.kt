/*
 * A no-argument callback. Each time it runs, it sends the scanned item and the detected barcode to
 * the view model as an event to proceed to choosing that item as a replacement.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.scan.ScanResult

internal class FoundReplacementSheetAction(
    private val vm: ItemScanActivityVM,
    private val scanResult: ScanResult.BarcodeDetected,
    private val scannedItem: ISItem
) : () -> Unit {
    override fun invoke() {
        proceed()
    }

    private fun proceed() {
        vm.processInput(ItemScanEvent.OnProceedToChoosingItemAsReplacement(scannedItem, scanResult.barcode))
    }
}
