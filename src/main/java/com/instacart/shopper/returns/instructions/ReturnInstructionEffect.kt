/*
 * Defines the one-off effects of the instructions screen, and navigation to a route is the only
 * one declared.
 */
package com.instacart.shopper.returns.instructions

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ReturnInstructionEffect: MviEffect() {
    class Navigate(val route: Route) : ReturnInstructionEffect()
}
