package com.instacart.shopper.task.platform.taskStep

/**
 * Where the modal sheet's button handlers send their events; the task step VM passes its own
 * input.
 */
fun interface TaskStepEventConsumer {
    fun accept(event: TaskStepEvent)
}
