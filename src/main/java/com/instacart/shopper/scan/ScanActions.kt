package com.instacart.shopper.scan

import androidx.lifecycle.Lifecycle

/**
 * Contract for scanner setup and for handling detected barcode events.
 */
interface ScanActions {
    fun init(
        lifecycle: Lifecycle,
        emitter: ISBarcodeScanSendParamsEmitter,
        intentEmitter: ISBarcodeIntent,
        resultEmitter: ScanStatus,
        torch: Torch,
        viewfinderSize: ViewFinderSize,
        view: ScanView
    )

    fun acceptEvent(event: ScanResult.BarcodeDetected)
}
