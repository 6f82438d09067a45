/*
 * Builds and sends the scan report for one payload. It masks the barcode for ID scans and derives
 * the action from the emitter's extras. It then adds intent, scanned_string and
 * scanned_string_type to the payload's parameter map and calls the worker's sendScan. The
 * Completable runs the send only on subscription and emits the unchanged payload after sendScan
 * returns, so a thrown error fails the Single instead.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.scan.worker.ISScanWorkerApiImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SendScanResultBuilder(
  private val paramsEmitter: ISBarcodeScanSendParamsEmitter,
  private val scanRepo: ISScanRepoApiImpl
) : Function<SendPayload, Single<SendPayload>> {
  override fun apply(payload: SendPayload): Single<SendPayload> {

    // ID scans ("carding") never report the raw barcode
    val barcodeDisplayVal =
      if (paramsEmitter.extras?.get("action") == "carding") "*****" else payload.barcode.barcode

    val result = ISScanResult(
      barcode = barcodeDisplayVal,
      format = payload.barcode.format,
      action = paramsEmitter.extras?.get("action")?.toString().decorateOnIdScanModeEntryPoint(payload),
      params = payload.params,
    ).let {
      // With extras action "carding" and a scan mode, the action becomes "carding.<suffix>" and
      // the barcode stays "*****". Without a scan mode, the action stays "carding" and the barcode
      // becomes "[masked]".
      if (it.action == "carding") {
        ISScanResult(
          barcode = "[masked]",
          format = payload.barcode.format,
          action = it.action,
          params = payload.params
        )
      } else it
    }

    val scannedStringType = ISBarcode(result.barcode, result.format).provideCanonicalValue()
    // These writes go into payload.params itself, because the result holds that same map.
    val params = result.params as MutableMap<String, Any?>
    params["intent"] = result.action
    params["scanned_string"] = result.barcode
    params["scanned_string_type"] = scannedStringType

    val worker = scanRepo.worker as ISScanWorkerApiImpl
    return Completable.fromAction { worker.sendScan(params) }.andThen(Single.just(payload))
  }

  // Appends the ID scan mode suffix to the "carding" action; a missing action becomes empty
  private fun String?.decorateOnIdScanModeEntryPoint(payload: SendPayload): String {
    if (this != "carding") return this ?: ""
    return payload.barcode.identificationParsingData?.scanMode
      ?.let { "$this.${it.actionSuffix}" } ?: "carding"
  }
}
