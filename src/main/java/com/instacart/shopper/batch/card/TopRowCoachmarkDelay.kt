/*
 * Waits 400 ms, then expands the coachmark; it throws unless spec.resurfacedState is ShouldStart.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resurfaceCoachmarkDelay(
  spec: BatchCardSpec,
  showCoachmark: MutableState<Boolean>
) {
  spec.resurfacedState as HidingBatchesOrientationState.ShouldStart
  delay(400L)
  showCoachmark.value = true
}
