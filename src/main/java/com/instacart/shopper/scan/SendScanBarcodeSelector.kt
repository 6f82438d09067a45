/*
 * Reduces a send payload back to its barcode once the scan has been sent; this is the last step in
 * SendScanSwitchMapper.
 */
package com.instacart.shopper.scan

import io.reactivex.rxjava3.functions.Function

object SendScanBarcodeSelector : Function<SendPayload, ISBarcode> {
  override fun apply(payload: SendPayload): ISBarcode {
    return payload.barcode
  }
}
