/*
 * Declares the one-shot side effects of the actionable subject list; Navigate carries the route to
 * open.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ActionableSubjectListEffect : MviEffect() {
    data class Navigate(val route: Route) : ActionableSubjectListEffect()
}
