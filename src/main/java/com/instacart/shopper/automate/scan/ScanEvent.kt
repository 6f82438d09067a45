/*
 * Events sent into the scan flow: a scanned barcode to process, a success signal, or a request for
 * manual entry.
 */
package com.instacart.shopper.automate.scan

import com.instacart.shopper.mvi.MviEvent

sealed class ScanEvent : MviEvent() {
    data class ProcessBarcode(val barcode: String) : ScanEvent()
    class Success() : ScanEvent()
    class ManualBarcode() : ScanEvent()
}
