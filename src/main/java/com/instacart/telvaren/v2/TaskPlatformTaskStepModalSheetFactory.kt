package com.instacart.telvaren.v2

import com.instacart.shopper.task.platform.taskStep.TaskStepModalSheet
import com.instacart.shopper.task.platform.taskStep.`TaskStepVM$$ExternalSyntheticLambda0`

public class TaskPlatformTaskStepModalSheetFactory() :
    TaskStepModalSheet.Factory {
  /**
   * Each call wraps the given callback in a new sheet, and the factory keeps no state.
   */
  public override fun create(taskStepVMLambda: `TaskStepVM$$ExternalSyntheticLambda0`): TaskStepModalSheet =
      TaskStepModalSheet(taskStepVMLambda)
}
