package com.instacart.shopper.task.platform.taskStep

/**
 * What a task-step button or link does when tapped: an omega transition, a saved action result, or
 * the support sheet.
 */
sealed class TaskStepButtonEvent {

    class Support : TaskStepButtonEvent()

    class OmegaTransition(eventData: TaskStepButtonEventData) : TaskStepButtonEvent() {
        val data: TaskStepButtonEventData = eventData
    }

    class SaveActionResult(actionResultData: TaskStepButtonActionResultData) : TaskStepButtonEvent() {
        val data: TaskStepButtonActionResultData = actionResultData
    }
}
