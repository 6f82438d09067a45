/*
 * Builds a dismiss callback that first collapses the coachmark and then reports
 * ResurfacedHiddenBatchOrientationCompleted through the event sink.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.MutableState
import com.instacart.design.compose.molecules.specs.DismissSource

internal fun dismissCoachmarkHandler(
  events: (BatchCardEvent) -> Unit,
  showCoachmark: MutableState<Boolean>
): (DismissSource) -> Unit = {
  showCoachmark.value = false
  events(BatchCardEvent.ResurfacedHiddenBatchOrientationCompleted)
}
