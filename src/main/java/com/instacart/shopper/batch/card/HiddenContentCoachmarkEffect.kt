/*
 * A suspending sequence, run by the dismiss handler, that ends the swipe tutorial using the shared
 * coachmark flag and swipe state.
 */
package com.instacart.shopper.batch.card

import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableState
import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToRevealState
import com.instacart.shopper.ids.compose.swipetoreveal.SwipedState

internal class HiddenContentCoachmarkEffect(
    private val swipeToRevealState: SwipeToRevealState,
    private val events: (BatchCardEvent) -> Unit,
    private val showCoachmark: MutableState<Boolean>,
) {
    // Hides the coachmark, swipes the card back closed, then reports the tutorial as done.
    suspend fun run() {
        showCoachmark.value = false
        // animateTo suspends until the animation finishes, so the completion event fires only
        // after the card rests at Hidden; if the animation is cancelled, the event is never sent.
        swipeToRevealState.anchoredDraggableState.animateTo(SwipedState.Hidden)
        events(BatchCardEvent.SwipeTutorialCompleted)
    }
}
