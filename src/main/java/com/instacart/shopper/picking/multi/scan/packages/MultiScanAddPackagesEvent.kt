/*
 * Events fed into the add-packages flow: screen load, back and confirmed back, proceed, add
 * another package, and a scan callback carrying the barcode and an optional prefilled weight.
 * Package removal and its confirmation each carry the package id, and there is also RemoveAlert.
 */
package com.instacart.shopper.picking.multi.scan.packages

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.ISBarcode

sealed class MultiScanAddPackagesEvent : MviEvent() {
  class ScreenLoad : MultiScanAddPackagesEvent()

  class BackClicked : MultiScanAddPackagesEvent()

  class ConfirmedBack : MultiScanAddPackagesEvent()

  class ProceedButtonClick : MultiScanAddPackagesEvent()

  class AddAnotherPackageClick : MultiScanAddPackagesEvent()

  data class ItemScanCallback(
    val barcode: ISBarcode,
    val prefillWeight: Double?,
  ) : MultiScanAddPackagesEvent()

  data class RemovePackage(val packageId: Long) : MultiScanAddPackagesEvent()

  class RemoveAlert() : MultiScanAddPackagesEvent()

  data class ConfirmedRemovePackage(val packageId: Long) : MultiScanAddPackagesEvent()
}
