/*
 * Runs the send pipeline for one barcode. It pairs the barcode with the emitter's params and sends
 * each resulting payload through SendScanResultBuilder. After each send completes, it emits the
 * barcode.
 */
package com.instacart.shopper.scan

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

class SendScanSwitchMapper(
  private val paramsEmitter: ISBarcodeScanSendParamsEmitter,
  private val scanRepo: ISScanRepoApiImpl
) : Function<ISBarcode, Flowable<ISBarcode>> {
  override fun apply(barcode: ISBarcode): Flowable<ISBarcode> {
    return Flowable.combineLatest(
      Flowable.just(barcode), paramsEmitter.sendParams(barcode),
      SendScanPayloadCombiner
    )
      .switchMapSingle(SendScanResultBuilder(paramsEmitter, scanRepo))
      .map(SendScanBarcodeSelector)
  }
}
