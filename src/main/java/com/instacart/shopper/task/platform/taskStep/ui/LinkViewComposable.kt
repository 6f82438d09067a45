/*
 * Captures link data, consumer and modifier and renders LinkView with them when invoked, so the
 * link view can be supplied as a no-argument composable slot.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

private class LinkViewComposable(
    private val data : Element.LinkData,
    private val eventConsumer : (TaskStepEvent) -> Unit,
    private val modifier: Modifier)
    : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LinkView(data, eventConsumer, modifier)
    }
}
