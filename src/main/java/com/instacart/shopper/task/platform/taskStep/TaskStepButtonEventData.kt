/*
 * Holds the optional omega event name and subject id that ExecuteOmegaTransition carries.
 */
package com.instacart.shopper.task.platform.taskStep

data class TaskStepButtonEventData(
    val omegaEvent: String?,
    val subjectId: String?,
)
