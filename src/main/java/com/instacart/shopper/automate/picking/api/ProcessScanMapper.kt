/*
 * Checks a scanned barcode against the current item, waiting for a picking state if none has been
 * stored yet. Only barcode-scan items, alone or with weight, are checked, and only while fewer
 * barcodes are recorded than were ordered. The ordered quantity is compared as it is and truncated
 * to Int only when passed on. Any other scan gives an empty stream; for example, with 2.0 ordered
 * and 2 barcodes recorded, 2 < 2 fails and the scan gives no result.
 */
package com.instacart.shopper.automate.picking.api

import com.instacart.shopper.automate.picking.Item
import com.instacart.shopper.automate.picking.ScanResult
import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ProcessScanMapper(
  private val pickingRepo: PickingRepoImpl
) : Function<ISBarcode, Observable<ScanResult>> {
  override fun apply(scannedBarcode: ISBarcode): Observable<ScanResult> {
    return pickingRepo.pickingStateRelay.take(1)
      .flatMap { pickingState ->
        val inputType = pickingState.item.inputType
        val scannedBarcodes = pickingRepo.barcodesScannedRelay.value
        // Progress here is the size of the barcode list, not the units-picked count.
        val scannedBarcodeCount = scannedBarcodes.orEmpty().size
        val productDetails = pickingState.item.productDetails
        when {
          inputType is Item.InputType.BarcodeScan &&
            scannedBarcodeCount < inputType.quantityOrdered -> pickingRepo.calculateScanResult(
            barcode = scannedBarcode,
            productCodes = inputType.productCodes,
            quantityOrdered = inputType.quantityOrdered.toInt(),
            itemId = pickingState.item.orderItemId,
            skuDisplayName = productDetails.displayName
          )

          inputType is Item.InputType.BarcodeScanAndWeight &&
            scannedBarcodeCount < inputType.barcodeScan.quantityOrdered -> {
            val barcodeScan = inputType.barcodeScan
            pickingRepo.calculateScanResult(
              barcode = scannedBarcode,
              productCodes = barcodeScan.productCodes,
              quantityOrdered = barcodeScan.quantityOrdered.toInt(),
              itemId = pickingState.item.orderItemId,
              skuDisplayName = productDetails.displayName
            )
          }

          else -> Observable.empty()
        }
      }
  }
}
