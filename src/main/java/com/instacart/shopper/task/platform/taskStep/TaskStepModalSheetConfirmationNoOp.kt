/*
 * Action for a confirmation sheet button that does nothing when invoked.
 */
package com.instacart.shopper.task.platform.taskStep

internal object TaskStepModalSheetConfirmationNoOp : () -> Unit {
  override fun invoke() = Unit
}
