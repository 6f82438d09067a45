/*
 * Bundles the state a barcode scan screen is built from: required actions, send-params emitter and
 * intent, plus optional status, torch, viewfinder size and session key.
 */
package com.instacart.shopper.scan

import com.instacart.design.compose.atoms.text.TextSpec

data class BarcodeScanViewSpec(
  val scanActions: ScanActions,
  val sendParamsEmitter: ISBarcodeScanSendParamsEmitter,
  val barcodeIntent: ISBarcodeIntent,
  val scanStatus: ScanStatus? = null,
  val scanViewTorch: Torch? = null,
  val viewFinderSize: ViewFinderSize? = null,
  val developer: Developer = Developer(),
  val scanSessionKey: String? = null,
) {
  /**
   * Developer barcodes are empty and not loading by default.
   */
  data class Developer(
    val successBarcode: ISBarcode? = null,
    val failureBarcode: ISBarcode? = null,
    val isLoading: Boolean = false,
    val extraBarcode: List<Pair<TextSpec, ISBarcode>> = emptyList()
  )
}
