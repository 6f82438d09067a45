/*
 * Click handler that sends a ToggleCarouselState event for the captured carousel index to the
 * consumer.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

private class ToggleCarouselStateClick(
    private val eventConsumer: (TaskStepEvent) -> Unit,
    private val index: Int)
    : () -> Unit {

    override fun invoke() {
        eventConsumer(TaskStepEvent.ToggleCarouselState(index))
    }
}
