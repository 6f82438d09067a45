/*
 * Lists every input the product scan flow accepts: scan results, confirmations, back presses,
 * alerts and screen load. Cases with a payload are data classes; the others are plain classes
 * compared by identity.
 */
package com.instacart.shopper.task.platform.productScan

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.ScanResult

sealed class ProductScanEvent : MviEvent() {

    data class BarcodeScan(val scanResult: ScanResult) : ProductScanEvent()

    class DoesNotScan: ProductScanEvent()

    class DoesNotScanConfirmed : ProductScanEvent()

    data class ScannedBarcodeTransition(val barcode: String) : ProductScanEvent()

    /**
     * forceMark is true unless the sender passes false.
     */
    data class ItemConfirmed(val barcode: String, val forceMark: Boolean = true) : ProductScanEvent()

    class OnBackPressed : ProductScanEvent()

    class RemoveAlert : ProductScanEvent()

    class ScanAgain : ProductScanEvent()

    class ScreenLoad : ProductScanEvent()

    class ShowBadge : ProductScanEvent()

}
