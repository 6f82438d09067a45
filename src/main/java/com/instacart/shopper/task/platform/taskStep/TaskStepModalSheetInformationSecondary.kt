/*
 * Only casts the data to an information sheet, throwing ClassCastException for any other type; it
 * sends no event.
 */
package com.instacart.shopper.task.platform.taskStep

internal class TaskStepModalSheetInformationSecondary(
  private val sheetData: TaskStepAuxiliaryAction,
  private val sheet: TaskStepModalSheet,
) : () -> Unit {
  override fun invoke() {
    sheetData as TaskStepAuxiliaryAction.InformationSheet
  }
}
