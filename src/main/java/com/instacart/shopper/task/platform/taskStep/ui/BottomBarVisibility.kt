/*
 * Adapts a task step's buttons and loading flag into a composable that takes an animation scope
 * and a visibility flag, so the bottom bar can fill a content slot of that shape.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent
import com.instacart.shopper.task.platform.taskStep.TaskStepState

internal class BottomBarVisibility(
    private val viewState: TaskStepState,
    private val eventConsumer: (TaskStepEvent) -> Unit)
    : @Composable (AnimatedVisibilityScope, Boolean) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, shouldShow: Boolean) {
        // The bottom bar is rendered only for the false target state
        if (!shouldShow) {
            // The scope argument goes unused; buttons and loading state are read from the state
            // captured at construction.
            BottomBar(viewState.buttons, viewState.isLoading, eventConsumer)
        }
    }
}
