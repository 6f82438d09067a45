/*
 * Draws the centered icon and text body behind a batch card, and starts the swipe tutorial when
 * the orientation state is ShouldStart. The tutorial coroutine animates the card open, then sets
 * the shared showCoachmark flag that the enclosing coachmark reads to expand.
 */
package com.instacart.shopper.batch.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToRevealState

@Composable
internal fun HiddenContentBody(
  swipeTutorialState: HidingBatchesOrientationState,
  swipeToRevealState: SwipeToRevealState,
  spec: HiddenContentSpec,
  showCoachmark: MutableState<Boolean>
) {
  // Filling the available height lets the Center arrangement center the icon and text vertically.
  Column(
    modifier = Modifier
      .fillMaxHeight()
      .padding(24.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      spec.icon,
      null,
      tint = ColorSpec.SystemGrayscale80.value
    )
    Text(
      text = spec.text,
      style = TextStyleSpec.BodyEmphasized,
      textAlign = TextAlign.Center,
    )
  }
  if (swipeTutorialState is HidingBatchesOrientationState.ShouldStart) {
    // Keyed on Unit, the effect runs once when this branch enters composition and is not restarted
    // by recomposition; it is cancelled if the state stops being ShouldStart.
    LaunchedEffect(Unit) {
      revealSwipeTutorial(swipeTutorialState, swipeToRevealState, showCoachmark)
    }
  }
}
