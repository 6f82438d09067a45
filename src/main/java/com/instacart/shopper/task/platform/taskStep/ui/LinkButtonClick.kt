/*
 * Turns a tap on a link into a ButtonClick event by wrapping the link's event in primary-style
 * ButtonInfo.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import com.instacart.shopper.task.platform.taskStep.Button
import com.instacart.shopper.task.platform.taskStep.ButtonInfo
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

internal class LinkButtonClick(
    private val eventConsumer: (TaskStepEvent) -> Unit,
    private val data: Element.LinkData
)
    : () -> Unit {
    override fun invoke() {
        // The link's event becomes a one-item list; the null and false arguments fill the other
        // ButtonInfo fields by position, so check ButtonInfo's parameter order before editing
        // them.
        eventConsumer(
            TaskStepEvent.ButtonClick(
                ButtonInfo(
                    Button.TaskStepButtonStyle.Primary,
                    null,
                    listOf(data.event),
                    false
                )
            )
        )
    }
}
