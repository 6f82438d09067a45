/*
 * Click handler that sends a LaunchDetailImageView event carrying the captured image URL to the
 * consumer.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

private class CarouselContentBoxLaunchDetail(
    private val eventConsumer: (TaskStepEvent) -> Unit,
    private val url: String)
    : () -> Unit {

    override fun invoke() {
        eventConsumer(TaskStepEvent.LaunchDetailImageView(url))
    }
}
