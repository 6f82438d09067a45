/*
 * Acts as a function value that passes each ItemScanEvent straight to receiver.processInput.
 */
package com.instacart.shopper.picking.item.scan

class CantScanBarcodeClickProcessor(private val receiver: ItemScanActivityVM) : (ItemScanEvent) -> Unit {

    override fun invoke(event: ItemScanEvent) {
        receiver.processInput(event)
    }
}
