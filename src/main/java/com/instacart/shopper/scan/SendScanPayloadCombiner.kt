/*
 * Pairs a barcode with its send parameters in a SendPayload; SendScanSwitchMapper uses it as the
 * combineLatest combiner.
 */
package com.instacart.shopper.scan

import io.reactivex.rxjava3.functions.BiFunction

object SendScanPayloadCombiner : BiFunction<ISBarcode, Map<String, Any>, SendPayload> {
  override fun apply(barcode: ISBarcode, params: Map<String, Any>): SendPayload {
    return SendPayload(barcode, params)
  }
}
