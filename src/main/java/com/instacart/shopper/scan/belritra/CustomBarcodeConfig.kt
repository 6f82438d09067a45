package com.instacart.shopper.scan.belritra

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.scan.toBelritraFormat
import com.belritra.datacapture.label.capture.CustomBarcode

internal class CustomBarcodeConfig(
  private val format: List<BarcodeEncoding>
) : (CustomBarcode.CustomBarcodeBuilder) -> (Unit) {
  override fun invoke(builder: CustomBarcode.CustomBarcodeBuilder) {
    // Encodings with no Belritra symbology are dropped, so the list may end up empty.
    builder.setSymbologies(format.mapNotNull { it.toBelritraFormat() })
  }
}
