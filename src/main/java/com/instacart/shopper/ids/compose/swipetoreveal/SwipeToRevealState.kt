/*
 * Holds the state of a swipe-to-reveal element: an AnchoredDraggableState that starts at the given
 * SwipedState, plus an observable isSwiping flag. Every value change is accepted, the velocity
 * threshold stays at the constructor value, and flings decay with the supplied spec.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.instacart.shopper.ids.compose.swipetoreveal

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SwipeToRevealState(
    state: SwipedState,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    velocityThreshold: Float
) {
    val anchoredDraggableState = AnchoredDraggableState(
        initialValue = state,
        // Settle to the next anchor once half of the distance has been dragged
        positionalThreshold = { it * 0.5f },
        velocityThreshold = { velocityThreshold },
        snapAnimationSpec = SnapAnimationSpec,
        decayAnimationSpec = decayAnimationSpec,
        confirmValueChange = { true }
    )

    /**
     * Snapshot state starting false, so composables reading it recompose when it changes; nothing
     * here sets it.
     */
    var isSwiping: Boolean by mutableStateOf(false)
}
