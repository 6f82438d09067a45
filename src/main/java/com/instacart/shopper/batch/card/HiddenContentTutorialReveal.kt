/*
 * Runs the swipe tutorial: after a 400 ms pause it animates the card to its revealed anchor, and
 * only then shows the coachmark.
 */
package com.instacart.shopper.batch.card

import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableState
import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToRevealState
import com.instacart.shopper.ids.compose.swipetoreveal.SwipedState
import kotlinx.coroutines.delay

internal suspend fun revealSwipeTutorial(
  swipeTutorialState: HidingBatchesOrientationState,
  swipeToRevealState: SwipeToRevealState,
  showCoachmark: MutableState<Boolean>
) {
  // This cast throws ClassCastException for any other state, so callers must check for ShouldStart
  // first.
  swipeTutorialState as HidingBatchesOrientationState.ShouldStart
  delay(400L)
  swipeToRevealState.anchoredDraggableState.animateTo(SwipedState.Revealed)
  showCoachmark.value = true
}
