/*
 * Only casts the data to a confirmation sheet, throwing ClassCastException for any other type; it
 * sends no event.
 */
package com.instacart.shopper.task.platform.taskStep

internal class TaskStepModalSheetConfirmationSecondary(
  private val sheetData: TaskStepAuxiliaryAction,
  private val sheet: TaskStepModalSheet,
) : () -> Unit {
  override fun invoke() {
    sheetData as TaskStepAuxiliaryAction.ConfirmationSheet
  }
}
