/*
 * Zeroes the shared picked count and empties the barcode list held in the repo's relays.
 */
package com.instacart.shopper.automate.picking.api

import io.reactivex.rxjava3.functions.Action

class ResetPickingAction(
  private val pickingRepo: PickingRepoImpl
) : Action {
  override fun run() {
    pickingRepo.unitsPickedRelay.accept(0)
    pickingRepo.barcodesScannedRelay.accept(emptyList())
  }
}
