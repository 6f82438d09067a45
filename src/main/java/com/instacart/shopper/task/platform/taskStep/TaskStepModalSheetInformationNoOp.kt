/*
 * Action for an information sheet button that does nothing when invoked.
 */
package com.instacart.shopper.task.platform.taskStep

internal object TaskStepModalSheetInformationNoOp : () -> Unit {
  override fun invoke() = Unit
}
