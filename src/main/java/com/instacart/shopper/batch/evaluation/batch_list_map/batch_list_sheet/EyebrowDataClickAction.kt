/*
 * Click handler that passes an eyebrow tap to the owner view model as EyebrowClickEvent.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet


internal class EyebrowDataClickAction(
  private val owner: BatchListSheetVM
) : Function0<Unit> {

  override fun invoke() {
    owner.processInput(BatchListSheetEvent.EyebrowClickEvent)
  }
}
