/*
 * Slider completion handler that sends a new GoOfflineEvent to the owner view model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet


internal class GoOfflineAction(
  private val owner: BatchListSheetVM
) : Function0<Unit> {

  override fun invoke() {
    owner.processInput(BatchListSheetEvent.GoOfflineEvent())
  }
}
