/*
 * Publishes each barcode extracted from a label, with its weight or null, to scanActions.publisher
 * as BarcodeDetected.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanResult

class SmartLabelListener(
  private val scanActions: ScanActionsImpl
) {
  fun onDataExtracted(
    barcode: ISBarcode,
    weight: Double?
  ) {
    scanActions.publisher.accept(ScanResult.BarcodeDetected(barcode, weight))
  }
}
