/*
 * Ignores the barcode it receives and re-emits the original scan result, cast to BarcodeDetected.
 */
package com.instacart.shopper.scan

import io.reactivex.rxjava3.functions.Function

class SendScanMaybeResultMapper(
  private val result: ScanResult
) : Function<ISBarcode, ScanResult> {
  override fun apply(t: ISBarcode): ScanResult {
    // Throws ClassCastException for any other result; SendScanMaybeSwitchMapper builds this mapper
    // only on the BarcodeDetected branch.
    return result as ScanResult.BarcodeDetected
  }
}
