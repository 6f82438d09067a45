/*
 * Detaches the given BarcodeCaptureListenerImpl from its BarcodeCapture when invoked, so later
 * scans no longer reach that listener.
 */
package com.instacart.shopper.scan.belritra

import com.belritra.datacapture.barcode.capture.BarcodeCapture

internal class RemoveBarcodeListenerAction(
  private val barcodeCapture: BarcodeCapture,
  private val barcodeCaptureListener: BarcodeCaptureListenerImpl
) : () -> (Unit) {
  override fun invoke() {
    barcodeCapture.removeListener(barcodeCaptureListener)
  }
}
