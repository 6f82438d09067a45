/*
 * Wraps the hidden-content body in a coachmark placed above it, with expansion driven by a local
 * flag. The body's tutorial coroutine raises that flag, and the dismiss handler built here
 * receives the same flag along with the scope, swipe state and event sink.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToRevealState

@Composable
internal fun HiddenContentCoachmark(
  swipeTutorialState: HidingBatchesOrientationState,
  swipeToRevealState: SwipeToRevealState,
  events: (BatchCardEvent) -> Unit,
  spec: HiddenContentSpec
) {
  val scope = rememberCoroutineScope()
  // Starts false, so the coachmark stays collapsed until the tutorial reveal completes.
  val showCoachmark = remember { mutableStateOf(false) }
  val coachmarkText = swipeTutorialState.toCoachmarkText()
  // The handler is rebuilt only when the scope, swipe state or events change; the remembered flag
  // instance never changes.
  val onDismiss = remember(scope, swipeToRevealState, events) {
    HiddenContentDismissHandler(scope, swipeToRevealState, events, showCoachmark)
  }
  Coachmark(
    spec = CoachmarkSpec(
      expanded = showCoachmark.value,
      text = coachmarkText,
      position = CoachmarkPosition.AboveAnchor,
      onDismiss = onDismiss
    )
  ) {
    HiddenContentBody(
      swipeTutorialState = swipeTutorialState,
      swipeToRevealState = swipeToRevealState,
      spec = spec,
      showCoachmark = showCoachmark
    )
  }
}
