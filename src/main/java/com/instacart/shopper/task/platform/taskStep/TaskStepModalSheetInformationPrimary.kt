/*
 * Sends an information sheet's primary event to the sheet's consumer, or does nothing if none is
 * set; any other sheet type throws ClassCastException.
 */
package com.instacart.shopper.task.platform.taskStep

internal class TaskStepModalSheetInformationPrimary(
  private val sheetData: TaskStepAuxiliaryAction,
  private val sheet: TaskStepModalSheet,
) : () -> Unit {
  override fun invoke() {
    (sheetData as TaskStepAuxiliaryAction.InformationSheet).primaryAction?.let { event ->
      sheet.events.accept(event)
    }
  }
}
