/*
 * Builds the top bar's navigation icon from the task step state. The icon graphic comes from the
 * state's navigationIcon, and a tap does not navigate by itself; it sends an OnBackPressed event
 * to the consumer, which decides what happens.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.shopper.task.platform.impl.R
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent
import com.instacart.shopper.task.platform.taskStep.TaskStepState

internal class NavigationIconContent(
    private val viewState: TaskStepState,
    private val eventConsumer: (TaskStepEvent) -> Unit)
    : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        NavigationIcon(
            spec = NavigationIconSpec(
                icon = viewState.navigationIcon.icon,
                onClick = NavigationIconSpec.ClickOption.OnClick {
                    eventConsumer(TaskStepEvent.OnBackPressed())
                },
                contentDescription = ResourceText(R.string.stp_exit_button)
            )
        )
    }
}
