/*
 * Pairs a scanned barcode string with a weight entered for it. Generated equality compares both
 * values, while hashCode and toString also account for a fixed autofilled weight.
 */
package com.instacart.shopper.analytics.structured

data class StructuredMultiScanPackage(
  val weightInput: Double,
  val scannedBarcodeString: String,
) {
  // The autofilled weight is always 0.0.
  override fun hashCode(): Int {
    val result = (scannedBarcodeString.hashCode() * 31 + weightInput.hashCode()) * 31
    // 0.0.hashCode() is 0, so this returns result unchanged.
    return 0.0.hashCode() + result
  }

  override fun toString(): String =
    "StructuredMultiScanPackage(scannedBarcodeString=" + scannedBarcodeString +
      ", weightInput=" + weightInput + ", autofilledWeight=0.0)"
}
