/*
 * Decides per scan result whether to send it. Errors pass through unsent. A detected barcode goes
 * through SendScanSwitchMapper, and the stream then yields that same detected result after the
 * send finishes.
 */
package com.instacart.shopper.scan

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

class SendScanMaybeSwitchMapper(
  private val scanRepo: ISScanRepoApiImpl,
  private val paramsEmitter: () -> ISBarcodeScanSendParamsEmitter
) : Function<ScanResult, Flowable<ScanResult>> {
  override fun apply(t: ScanResult): Flowable<ScanResult> {
    return when (t) {
      is ScanResult.Error -> {
        Flowable.just(t)
      }
      is ScanResult.BarcodeDetected -> {
        // The emitter factory is called once per detected result, before the send pipeline is
        // built.
        Flowable.just(t.barcode).switchMap(SendScanSwitchMapper(paramsEmitter.invoke(), scanRepo))
          .map(SendScanMaybeResultMapper(t))
      }
    }
  }
}
