/*
 * Shows the batch card title and, while the resurfaced state is ShouldStart, launches the delayed
 * coachmark once on entering composition.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.instacart.design.compose.atoms.text.Text

@Composable
internal fun TopRowContent(
  spec: BatchCardSpec,
  showCoachmark: MutableState<Boolean>
) {
  Text(spec = spec.title)
  if (spec.resurfacedState is HidingBatchesOrientationState.ShouldStart) {
    LaunchedEffect(Unit) {
      resurfaceCoachmarkDelay(spec, showCoachmark)
    }
  }
}
