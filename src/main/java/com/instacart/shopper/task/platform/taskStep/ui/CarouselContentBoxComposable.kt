/*
 * Packs one carousel image's URL, style, size and detail-view flag into a no-argument composable,
 * so CarouselContentBox can be handed over as a slot.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.runtime.Composable
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

private class CarouselContentBoxComposable(
    private val url : String,
    private val style : Element.ImageCarouselData.ImageStyle,
    private val size : Element.ImageCarouselData.ImageSize,
    private val isDetailViewEnabled: Boolean,
    private val eventConsumer : (TaskStepEvent) -> Unit)
    : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // All captured fields are forwarded unchanged, in constructor order.
        CarouselContentBox(url, style, size, isDetailViewEnabled, eventConsumer)
    }
}
