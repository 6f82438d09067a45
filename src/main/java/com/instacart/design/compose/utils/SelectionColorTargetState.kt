/*
 * Function object that reads the transition's target state anew on every invocation.
 */
package com.instacart.design.compose.utils

import androidx.compose.animation.core.Transition

class SelectionColorTargetState(private val transition: Transition<*>) : () -> Any? {
    override fun invoke(): Any? {
        return transition.targetState
    }
}
