package com.instacart.shopper.checkout.barcode

/**
 * Receives the zoom and confirm events of a tracking card's barcode.
 */
fun interface BarcodeComplianceConsumer {
    fun handleEvent(event: BarcodeCardEvent)
}
