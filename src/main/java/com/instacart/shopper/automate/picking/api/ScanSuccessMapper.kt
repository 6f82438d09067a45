/*
 * Records one successful scan for a barcode-scan item and may finish picking. The barcode is
 * appended as soon as apply runs, but the new count is stored only when the returned Completable
 * is subscribed. With no picking state nothing is recorded, and non-barcode input types throw.
 */
package com.instacart.shopper.automate.picking.api

import com.instacart.shopper.automate.picking.Item
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class ScanSuccessMapper(
  private val pickingRepo: PickingRepoImpl,
  private val barcode: ScannedBarcode,
  private val canCompletePicking: Boolean
) : Function<Int, Completable> {
  override fun apply(unitsPicked: Int): Completable {
    return pickingRepo.pickingStateRelay.value?.let { pickingState ->
      val inputType = pickingState.item.inputType
      val quantityOrdered = when (inputType) {
        is Item.InputType.BarcodeScan -> inputType.quantityOrdered.toInt()
        is Item.InputType.BarcodeScanAndWeight -> inputType.barcodeScan.quantityOrdered.toInt()
        is Item.InputType.Quantity,
        is Item.InputType.Weight,
        is Item.InputType.WeightAndQuantity -> error(
          inputType::class.qualifiedName.toString() + " is not supported by onScanSuccess()."
        )
      }
      val incrementedUnitsPicked = unitsPicked + 1
      pickingRepo.barcodesScannedRelay.accept(
        pickingRepo.barcodesScannedRelay
          .value.orEmpty() + barcode
      )
      val updateAction = Completable.fromAction {
        pickingRepo.unitsPickedRelay.accept(incrementedUnitsPicked)
      }
      when {
        incrementedUnitsPicked == quantityOrdered && canCompletePicking -> {
          // andThen stores the count before onCompletePicking reads it: with 3 ordered and
          // unitsPicked 2, the count becomes 3 and the move is built from 3.
          updateAction.andThen(pickingRepo.onCompletePicking())
        }

        else -> updateAction
      }
    } ?: Completable.complete()
  }
}
