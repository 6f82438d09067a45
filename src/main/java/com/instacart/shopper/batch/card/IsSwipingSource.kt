/*
 * A Boolean supplier that reads the swipe state's isSwiping flag on every call.
 */
package com.instacart.shopper.batch.card

import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToRevealState

internal class IsSwipingSource(
    private val state: SwipeToRevealState,
) : () -> Boolean {
    override fun invoke(): Boolean = state.isSwiping
}
