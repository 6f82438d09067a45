/*
 * One-off effects of the task step screen: only navigation to a route.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class TaskStepEffect: MviEffect() {
    data class Navigate(val route: Route): TaskStepEffect()
}
