/*
 * Handles a can't-scan tap by reading the first non-empty view state and tracking the tap under an
 * item-scan or bag-scan analytics name. It then emits one modal sheet result carrying the
 * can't-scan sheet built from that state.
 */
package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.core.Observable
import com.instacart.shopper.delivering.util.scan.ScanType
import io.reactivex.rxjava3.functions.Function

class CantScanBarcodeFunction(
    private val vm: DeliveryScanVM
) : Function<DeliveryScanEvent.CantScanBarcode, Observable<out DeliveryScanResult>> {
  override fun apply(t: DeliveryScanEvent.CantScanBarcode): Observable<out DeliveryScanResult> {
    return vm.viewState
        .filter { it.isNotEmpty() }
        .take(1)
        .map { state ->
          vm.analyticsHandler.track(
              when (state.scanType) {
                // Every scan type other than ITEM_SCAN is tracked as a bag scan tap.
                ScanType.ITEM_SCAN -> "item_scan.cant_scan.tapped"
                else -> "bag_scan.cant_scan.tapped"
              },
              null
          )
          val delivery = state.deliveringOrderDelivery!!
          val deliveringOptions = delivery.deliveringOptions
          DeliveryScanResult.ModalSheet(
              vm.cantScanBarcode(
                  state.scanType,
                  state.isSpecificItemScan,
                  state.specificOrderItemId,
                  deliveringOptions.isLmdDelivery
              )
          )
        }
  }
}
