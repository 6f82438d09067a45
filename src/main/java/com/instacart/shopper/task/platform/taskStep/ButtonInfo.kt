/*
 * Pairs a button's style, auxiliary action and events with a didConfirm flag.
 */
package com.instacart.shopper.task.platform.taskStep

data class ButtonInfo(
    val buttonType: Button.TaskStepButtonStyle,
    val auxiliaryAction: TaskStepAuxiliaryAction?,
    val events: List<TaskStepButtonEvent>,
    val didConfirm: Boolean
)
