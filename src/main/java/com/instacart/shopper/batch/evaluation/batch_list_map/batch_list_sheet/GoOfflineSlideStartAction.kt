/*
 * Slider start handler that sends a new GoOfflineSlideStartEvent to the owner view model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet


internal class GoOfflineSlideStartAction(
  private val owner: BatchListSheetVM
) : Function0<Unit> {

  override fun invoke() {
    owner.processInput(BatchListSheetEvent.GoOfflineSlideStartEvent())
  }
}
