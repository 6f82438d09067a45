/*
 * Function object that returns the wrapped transition's target state on every call.
 */
package com.instacart.shopper.ids.compose.single_item_selector

import androidx.compose.animation.core.Transition

private class AnimateColorTargetStateLambda(private val transition: Transition<*>) : () -> Any? {
    override fun invoke() = transition.targetState
}
