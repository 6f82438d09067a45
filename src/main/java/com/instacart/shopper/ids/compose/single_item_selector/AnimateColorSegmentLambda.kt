/*
 * Function object that returns the wrapped transition's current segment on every call.
 */
package com.instacart.shopper.ids.compose.single_item_selector

import androidx.compose.animation.core.Transition

private class AnimateColorSegmentLambda(private val transition: Transition<*>) : () -> Any? {
    override fun invoke() = transition.segment
}
