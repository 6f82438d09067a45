/*
 * Contract for a scan controller: init receives the lifecycle, permission emitter, intent,
 * optional status, torch and viewfinder callbacks and the view, and acceptEvent receives detected
 * barcodes.
 */
package com.instacart.shopper.scan

import androidx.lifecycle.Lifecycle

interface ScanActions {
    fun init(
        lifecycle: Lifecycle,
        sendPermissionParams: ISBarcodeScanSendParamsEmitter,
        barcodeIntent: ISBarcodeIntent,
        scanningStatus: ScanStatus?,
        torchAction: Torch?,
        scannerViewFinderSize: ViewFinderSize?,
        scanView: ScanView
    )

    fun acceptEvent(event: ScanResult.BarcodeDetected)
}
