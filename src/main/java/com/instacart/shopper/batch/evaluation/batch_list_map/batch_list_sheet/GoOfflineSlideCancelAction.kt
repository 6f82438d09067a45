/*
 * Slider cancel handler that sends a new GoOfflineSlideCancelEvent to the owner view model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet


internal class GoOfflineSlideCancelAction(
  private val owner: BatchListSheetVM
) : Function0<Unit> {

  override fun invoke() {
    owner.processInput(BatchListSheetEvent.GoOfflineSlideCancelEvent())
  }
}
