/*
 * Holds an image carousel's data, left padding and event consumer, and renders CarouselContent
 * with them when invoked, giving a reusable no-argument composable in place of an inline lambda.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

private class CarouselContentComposable(
    private val data: Element.ImageCarouselData,
    private val leftPadding: Dp,
    private val eventConsumer: (TaskStepEvent) -> Unit)
    : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CarouselContent(data, leftPadding, eventConsumer)
    }
}
