/*
 * Renders the same carousel content as a plain composable, but takes an AnimatedVisibilityScope so
 * it fits an animated-visibility content slot.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

private class CarouselViewContent(
    private val data: Element.ImageCarouselData,
    private val leftPadding : Dp,
    private val eventConsumer: (TaskStepEvent) -> Unit)
    : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The scope is ignored, so the output depends only on the captured fields.
        CarouselContent(data, leftPadding, eventConsumer)
    }
}
