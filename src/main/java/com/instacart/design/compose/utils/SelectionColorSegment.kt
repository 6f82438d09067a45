/*
 * Function object that reads the transition's current segment anew each time it is invoked.
 */
package com.instacart.design.compose.utils

import androidx.compose.animation.core.Transition

class SelectionColorSegment(private val transition: Transition<*>) : () -> Any? {
    override fun invoke(): Any? {
        return transition.segment
    }
}
