/*
 * Binds carousel data and an index to CarouselView as a no-argument composable; the index is
 * passed through as given, with no range check here.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.runtime.Composable
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

private class CarouselViewComposable(
    private val data: Element.ImageCarouselData,
    private val index: Int,
    private val eventConsumer : (TaskStepEvent) -> Unit)
    : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CarouselView(data, index, eventConsumer)
    }
}
